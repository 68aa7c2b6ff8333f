/*
 * A Flow that, on each collect, passes the collector to upstream as an ActionRequest tagged 0 or
 * 1; any other actionType is sent as 4.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionDispatcher(
    val upstream: ActionUpstream,
    val actionType: Byte
) : Flow<Any?> {
    override suspend fun collect(emitter: FlowCollector<Any?>) {
        when (actionType) {
            0.toByte() -> upstream.run(ActionRequest(emitter, 0.toByte()))
            1.toByte() -> upstream.run(ActionRequest(emitter, 1.toByte()))
            else -> upstream.run(ActionRequest(emitter, 4.toByte()))
        }
    }
}
