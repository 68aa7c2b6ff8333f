package unnamed

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart

val CONSTRAINT_TRACKING_TAG: String = WorkLog.prefixedTag("ConstraintTrkngWrkr")

internal suspend fun ConstraintSource.awaitWorkerResult(workSpec: WorkSpec): Int {
    // Suspends until the first OutOfRangeResult arrives; any other emitted values are ignored.
    return flowWorkSpecOutOfRange(workSpec)
        .onStart {
            // Logged once, when collection of the flow starts.
            WorkLog.debug(CONSTRAINT_TRACKING_TAG, "Scheduling work ID ${workSpec.id}")
        }
        .filterIsInstance<OutOfRangeResult>()
        .first()
        .outOfRange
}
