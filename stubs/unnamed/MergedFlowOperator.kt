// kotlinx.coroutines' map and combine operators, merged with the app's lambdas into one class:
// the kind picks which collector or combiner the flow runs through.
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class MergedFlowOperator(private val source: Any, private val function: Any, private val kind: Byte) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind.toInt()) {
            // map: each value goes through MultiFlowCollector's matching case.
            1 -> (source as Flow<Any?>).collect(MultiFlowCollector(collector, function, 1))
            12 -> (source as Flow<Any?>).collect(MultiFlowCollector(collector, function, 13))
            // combine of the sources' latest values.
            8 -> {
                val flows = source as Array<Flow<Any?>>
                combine(flows[0], flows[1], flows[2], flows[3], function as suspend (Any?, Any?, Any?, Any?) -> Any?)
                    .collect(collector)
            }
            9 -> {
                val flows = source as Array<Flow<Any?>>
                combine(flows[0], flows[1], flows[2], flows[3], flows[4],
                    function as suspend (Any?, Any?, Any?, Any?, Any?) -> Any?).collect(collector)
            }
            else -> throw IllegalArgumentException("MergedFlowOperator kind $kind")
        }
    }
}
