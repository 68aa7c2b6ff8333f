/*
 * Passes one fixed array of SuspendTarget steps and one flow collector to runSteps, and the kind
 * byte picks which of two start settings is used.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SequentialSuspendCall(
    val steps: Array<SuspendTarget>,
    val kind: Byte,
) : SuspendTarget {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        when (kind.toInt()) {
            // Only kind 0 takes this branch; any other byte value, negatives included, falls to
            // the branch built with 1.
            0 -> runSteps(
                collector = collector,
                label = ArrayRanges(steps, 0),
                more = NoMoreSteps(0, 3, null),
                steps = steps,
            )
            else -> runSteps(
                collector = collector,
                label = ArrayRanges(steps, 1),
                more = NoMoreSteps(1, 3, null),
                steps = steps,
            )
        }
    }
}
