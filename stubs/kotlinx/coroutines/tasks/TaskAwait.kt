// Stand-in for kotlinx-coroutines-play-services' Task.await() (package kotlinx.coroutines.tasks),
// which is not on this build's class path (it needs Play services' Task). Called by
// unnamed/LiteRtEngineManager.kt on the Task that the Play services TFLite stand-in returns.
package kotlinx.coroutines.tasks

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Suspends until the task completes, without blocking a thread, and returns its result; throws
 * its exception if it failed and CancellationException if it was cancelled. Cancelling the
 * calling coroutine stops the wait (the task itself goes on).
 */
suspend fun <T> Task<T>.await(): T {
    if (isComplete) return outcome()
    return suspendCancellableCoroutine { continuation ->
        addOnCompleteListener { task ->
            val error = task.exception
            when {
                task.isCanceled -> continuation.cancel()
                error != null -> continuation.resumeWithException(error)
                else -> continuation.resume(task.result)
            }
        }
    }
}

private fun <T> Task<T>.outcome(): T {
    val error = exception
    if (isCanceled) throw java.util.concurrent.CancellationException("Task $this was cancelled")
    if (error != null) throw error
    return result
}
