// Stands in for Firebase Crashlytics' client (FirebaseCrashlytics) and the short-named internals that
// ChatViewModel.loadModel reaches through it; nothing is sent, breadcrumbs go to android.util.Log.
package unnamed

import android.util.Log
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** FirebaseCrashlytics: `a` is its core. */
class FirebaseCrashlytics {
    val a = CrashlyticsCore()
}

/** CrashlyticsCore: `d` is its start time (epoch ms), `o` its workers. */
class CrashlyticsCore {
    val d: Long = System.currentTimeMillis()
    val o = CrashlyticsExecutors()
}

/** The core's workers: `n` runs its background tasks. */
class CrashlyticsExecutors {
    val n = CrashlyticsWorker()
}

/** One background worker: `b` submits a task to its single thread. */
class CrashlyticsWorker {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { task ->
        Thread(task, "crashlytics-worker").apply { isDaemon = true }
    }

    fun b(task: Runnable) {
        executor.execute(task)
    }
}

/** The CrashlyticsCore.log task: writes one breadcrumb, `timestamp` ms after the core started. */
class s01(private val core: CrashlyticsCore, private val timestamp: Long, private val message: String) : Runnable {
    override fun run() {
        // The breadcrumb goes only to Logcat, whereas Crashlytics keeps logged messages with the
        // next crash report.
        Log.i(TAG, "breadcrumb +${timestamp}ms (start ${core.d}): $message")
    }

    private companion object {
        const val TAG = "FirebaseCrashlytics"
    }
}
