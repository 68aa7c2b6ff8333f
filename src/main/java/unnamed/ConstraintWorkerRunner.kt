/*
 * Waits on the constraints tracker's flow for a work spec and returns the out-of-range value of
 * the first unmet-constraints state, logging a debug line under a prefixed tag when collection
 * starts.
 */
package unnamed

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.WorkConstraintsTracker

val CONSTRAINT_TRACKING_TAG: String = WorkLog.prefixedTag("ConstraintTrkngWrkr")

internal suspend fun WorkConstraintsTracker.awaitWorkerResult(workSpec: WorkSpec): Int {
    // Suspends until the first ConstraintsState.ConstraintsNotMet arrives; any other emitted values are ignored.
    return flowWorkSpecOutOfRange(workSpec)
        .onStart {
            // Runs once, before the first element is collected.
            WorkLog.debug(CONSTRAINT_TRACKING_TAG, "Scheduling work ID ${workSpec.id}")
        }
        .filterIsInstance<ConstraintsState.ConstraintsNotMet>()
        .first()
        .outOfRange
}
