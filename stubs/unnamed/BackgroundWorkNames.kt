// Library names that BackgroundSuspendTask and ParallelTaskRunner use: af3 = Compose foundation's
// LazyListState (j = requestScrollToItem), w40 = a kotlinx channel (b = close, o = receive),
// hp0 = combine's per-flow collector, the suspend extension a on Flow = Flow.collect, trackStopReason
// = WorkManager's ConstraintTrackingWorker awaitConstraintsNotMet. No job runs them.
package unnamed

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

interface af3 {
    fun j(index: Int, scrollOffset: Int): Any? = notRun()
}

interface w40 {
    fun b(cause: Throwable?): Boolean = notRun()

    fun o(continuation: Any?): Any? = notRun()
}

class hp0(@JvmField val channel: w40, @JvmField val index: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = notRun()
}

/** Flow.collect under a short name. */
suspend fun Flow<Any?>.a(collector: FlowCollector<Any?>) = collect(collector)

suspend fun <C, S> trackStopReason(tracker: C, spec: S, stopReason: AtomicInteger, future: ListenableFuture<*>): Unit =
    notRun()

/** Flow.collect in continuation-passing form. */
fun Flow<Any?>.a(collector: Any?, continuation: Any?): Any? = notRun()

/** The per-event handler latestEventBlock launches (a library gesture/state handler). */
suspend fun <T, H> handleEvent(event: T, handler: H, firstState: androidx.compose.runtime.MutableState<*>, secondState: androidx.compose.runtime.MutableState<*>): Unit =
    notRun()
