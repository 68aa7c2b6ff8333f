/*
 * Acts as a coroutine scope for a view and event type, using the parent scope's context. collect
 * runs inside coroutineScope a combined task made of an EventForwarder reading the given source,
 * the pending reference and a CollectorTask. collect is a resumable state machine on a
 * CollectFrame: label 0 starts the work and label 1 continues after resumption.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class ViewCollector(
    @JvmField val view: View,
    @JvmField val eventType: EventType,
    @JvmField val parentScope: CoroutineScope
) : CoroutineScope {
    /**
     * Starts as null. It is passed with the forwarder and collector task into the combined task
     * that collect runs.
     */
    @JvmField val pending: AtomicReference<Any?> = AtomicReference(null)

    fun collect(source: EventSource, continuation: ContinuationImpl) {
        val frame: CollectFrame
        // Reuse the caller's frame when it is resuming this call
        if (continuation is CollectFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            // Clearing the sign bit restores the real label; for example, a stored Int.MIN_VALUE +
            // 1 becomes 1.
            continuation.label = continuation.label - Int.MIN_VALUE
            frame = continuation
        } else {
            frame = CollectFrame(this, continuation)
        }
        val outcome = frame.result
        val label = frame.label
        if (label != 0) {
            if (label != 1) {
                error("call to 'resume' before 'invoke' with coroutine")
                return
            }
            KotlinChecks.throwOnFailure(outcome)
        } else {
            KotlinChecks.throwOnFailure(outcome)
            val forwarder = EventForwarder(source, this, 2.toByte())
            val task = CollectorTask(this, null, 2.toByte())
            // Set before the call, so a resumption takes the label 1 path and does not start the
            // work again.
            frame.label = 1
            if (CoroutineUtils.coroutineScope(CombinedTask(forwarder, pending, task, null, 7.toByte()), frame) === COROUTINE_SUSPENDED) {
                return
            }
        }
        Failures.nothingValue()
    }

    override val coroutineContext: CoroutineContext get() {
        return parentScope.coroutineContext
    }
}
