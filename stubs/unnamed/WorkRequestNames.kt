// The androidx.work request builder of the app's catalog download (MultiSuspendLambda kind 3), joined
// to the real WorkManager API: WorkRequestBuilder = OneTimeWorkRequest.Builder with its WorkSpec
// fields and tags open to the caller, which fills them and then calls build().
package unnamed

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import java.util.concurrent.TimeUnit

/** OneTimeWorkRequest.Builder: the caller fills the WorkSpec fields and tags, then build() builds. */
class WorkRequestBuilder(private val workerClass: Class<out ListenableWorker>) {
    @JvmField val workSpec: WorkSpecFields = WorkSpecFields()
    @JvmField val tags: MutableSet<String> = LinkedHashSet()
    @JvmField var backoffCriteriaSet: Boolean = false

    /**
     * Only the input data, constraints, expedited policy, backoff and tags reach the real builder;
     * workerClassName and every other WorkSpec field are never read.
     */
    fun build(): OneTimeWorkRequest {
        val builder = OneTimeWorkRequest.Builder(workerClass)
        (workSpec.input as Data?)?.let { builder.setInputData(it) }
        (workSpec.constraints as Constraints?)?.let { builder.setConstraints(it) }
        if (workSpec.expedited) builder.setExpedited(workSpec.outOfQuotaPolicy as OutOfQuotaPolicy? ?: OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        if (backoffCriteriaSet) builder.setBackoffCriteria(workSpec.backoffPolicy as BackoffPolicy? ?: BackoffPolicy.EXPONENTIAL, workSpec.backoffDelayDuration, TimeUnit.MILLISECONDS)
        for (tag in tags) builder.addTag(tag)
        return builder.build()
    }
}
