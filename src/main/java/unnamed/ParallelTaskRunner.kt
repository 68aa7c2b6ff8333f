/*
 * Runs one indexed entry of a flow array with a collector made from the continuation and index,
 * sharing a countdown across runs.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow

private suspend fun runParallelTask(
    tasks: Array<Flow<Any?>>,
    index: Int,
    remaining: AtomicInteger,
    continuation: w40,
) {
    try {
        val collector = hp0(continuation, index)
        val task = tasks[index]
        task.a(collector)
    } finally {
        val n = remaining.decrementAndGet()
        if (n == 0) {
            continuation.b(null)
        }
    }
}
