// Stands in for the kotlinx.coroutines and Ktor internals of ArrayFactory, FlowTransformOperator and
// PluginRegistryHolder: ChannelFlowOperator, the transformLatest flowScope block,
// AttributeKey, TypeInfo and Attributes under the names those files use. No job runs them.
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// --- kotlinx.coroutines -------------------------------------------------------------------------

/** The element type of one combine call site (ArrayFactory kind 1). */
class ValueSlot

/** ChannelFlowOperator: the upstream (collector), context, capacity and overflow of a channel flow. */
abstract class FlowOperatorBase(
    @JvmField val collector: FlowCollector<*>,
    @JvmField val context: CoroutineContext,
    @JvmField val capacity: Int,
    @JvmField val onBufferOverflow: BufferOverflow,
) : FlowOperator {
    abstract fun copyWith(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): FlowOperator

    abstract fun collect(downstream: FlowCollector<Any?>, completion: Continuation): Any?
}

/** ChannelFlowTransformLatest's flowScope block: each upstream value cancels the previous value's transform. */
class DispatchSuspendTask(
    @JvmField val operator: FlowTransformOperator,
    @JvmField val downstream: FlowCollector<*>,
    completion: Any?,
) {
    suspend fun run(scope: CoroutineScope) {
        var previous: Job? = null
        (operator.collector as Flow<*>).collect { value ->
            previous?.cancel()
            // This launch differs from ChannelFlowTransformLatest, which joins the cancelled job
            // and starts the new one undispatched. Here the previous job is only cancelled and the
            // new one is dispatched, so two transforms can briefly overlap.
            previous = scope.launch {
                suspendCoroutineUninterceptedOrReturn<Any?> { c -> operator.transformer.invoke(downstream, value, c) }
            }
        }
    }
}

// --- Ktor client ----------------------------------------------------------------------------------

/** AttributeKey(name, type). */
class vp(@JvmField val a: String, @JvmField val b: ge6)

/** TypeInfo: the class, a flag and the Kotlin type (null when its lookup failed). */
class ge6(@JvmField val a: n03, @JvmField val b: Boolean, @JvmField val c: KTypeValue?)

/** io.ktor.util.Attributes. */
interface bu0 : io.ktor.util.Attributes
