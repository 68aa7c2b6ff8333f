// androidx.work request-building names, joined to the real WorkManager API: the app's catalog
// download (MultiSuspendLambda kind 3) builds its DownloadWorker request with them. WorkDataBuilder =
// Data.Builder (c = put, b = build), WorkConstraints = Constraints, WorkNetworkRequest =
// NetworkRequestCompat, WorkRequestBuilder = OneTimeWorkRequest.Builder (c = its WorkSpec, d = its
// tags, a = the backoff-criteria-set flag, a() = build), UniqueWorkContinuation =
// WorkContinuationImpl (a() = enqueue).
package unnamed

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import androidx.work.impl.model.WorkSpec

/** Data.Builder. */
class WorkDataBuilder(@Suppress("UNUSED_PARAMETER") kind: Byte) {
    private val builder = Data.Builder()

    fun c(key: String, value: Any?) {
        builder.putAll(mapOf(key to value))
    }

    fun b(): Data = builder.build()
}

/** NetworkRequestCompat (the platform NetworkRequest, if any). */
class WorkNetworkRequest(@JvmField val request: Any?)

/** Constraints(networkRequest, networkType, charging, idle, batteryNotLow, storageNotLow, triggerDelay, triggerMaxDelay, triggers). */
class WorkConstraints(
    networkRequest: WorkNetworkRequest,
    networkType: NetworkType,
    requiresCharging: Boolean,
    requiresDeviceIdle: Boolean,
    requiresBatteryNotLow: Boolean,
    requiresStorageNotLow: Boolean,
    @Suppress("UNUSED_PARAMETER") triggerContentUpdateDelay: Long,
    @Suppress("UNUSED_PARAMETER") triggerContentMaxDelay: Long,
    @Suppress("UNUSED_PARAMETER") contentUriTriggers: Set<Any?>,
) {
    @JvmField val constraints: Constraints = Constraints.Builder()
        .setRequiredNetworkType(networkType)
        .setRequiresCharging(requiresCharging)
        .setRequiresDeviceIdle(requiresDeviceIdle)
        .setRequiresBatteryNotLow(requiresBatteryNotLow)
        .setRequiresStorageNotLow(requiresStorageNotLow)
        .build()
}

/** OneTimeWorkRequest.Builder: the caller fills the WorkSpec fields and tags, then a() builds. */
class WorkRequestBuilder(private val workerClass: Class<out ListenableWorker>) {
    @JvmField val c: WorkSpecFields = WorkSpecFields()
    @JvmField val d: MutableSet<String> = LinkedHashSet()
    @JvmField var a: Boolean = false

    fun a(): OneTimeWorkRequest {
        val builder = OneTimeWorkRequest.Builder(workerClass)
        (c.e as Data?)?.let { builder.setInputData(it) }
        (c.j as WorkConstraints?)?.let { builder.setConstraints(it.constraints) }
        if (c.q) builder.setExpedited(c.r as OutOfQuotaPolicy? ?: OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        if (a) builder.setBackoffCriteria(c.l as BackoffPolicy? ?: BackoffPolicy.EXPONENTIAL, c.m, TimeUnit.MILLISECONDS)
        for (tag in d) builder.addTag(tag)
        return builder.build()
    }
}

/** WorkContinuationImpl(workManager, uniqueName, policy, requests): a() enqueues it. */
class UniqueWorkContinuation(
    private val workManager: Any?,
    private val name: String,
    private val policy: ExistingWorkPolicy,
    private val requests: List<OneTimeWorkRequest>,
) {
    fun a(): Any = (workManager as WorkManager).beginUniqueWork(name, policy, requests).enqueue()
}
