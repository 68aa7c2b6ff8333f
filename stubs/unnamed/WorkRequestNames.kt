// androidx.work request-building names under their minified forms, joined to the real WorkManager
// API: the app's catalog download (MultiSuspendLambda kind 3) builds its DownloadWorker request
// with them. a60 = Data.Builder (c = put, b = build), qv0 = Constraints, b74 = NetworkRequestCompat,
// g74 = NetworkType, k93 = OneTimeWorkRequest.Builder (c = its WorkSpec, d = its tags, a = the
// backoff-criteria-set flag, a() = build), ve4 = OutOfQuotaPolicy, dz = BackoffPolicy, nu1 =
// ExistingWorkPolicy, qs6 = WorkContinuationImpl (a() = enqueue).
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

typealias g74 = NetworkType

typealias ve4 = OutOfQuotaPolicy

typealias dz = BackoffPolicy

typealias nu1 = ExistingWorkPolicy

/** Data.Builder. */
class a60(@Suppress("UNUSED_PARAMETER") kind: Byte) {
    private val builder = Data.Builder()

    fun c(key: String, value: Any?) {
        builder.putAll(mapOf(key to value))
    }

    fun b(): Data = builder.build()
}

/** NetworkRequestCompat (the platform NetworkRequest, if any). */
class b74(@JvmField val request: Any?)

/** Constraints(networkRequest, networkType, charging, idle, batteryNotLow, storageNotLow, triggerDelay, triggerMaxDelay, triggers). */
class qv0(
    networkRequest: b74,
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
class k93(private val workerClass: Class<out ListenableWorker>) {
    @JvmField val c: mt6 = mt6()
    @JvmField val d: MutableSet<String> = LinkedHashSet()
    @JvmField var a: Boolean = false

    fun a(): OneTimeWorkRequest {
        val builder = OneTimeWorkRequest.Builder(workerClass)
        (c.e as Data?)?.let { builder.setInputData(it) }
        (c.j as qv0?)?.let { builder.setConstraints(it.constraints) }
        if (c.q) builder.setExpedited(c.r as OutOfQuotaPolicy? ?: OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        if (a) builder.setBackoffCriteria(c.l as BackoffPolicy? ?: BackoffPolicy.EXPONENTIAL, c.m, TimeUnit.MILLISECONDS)
        for (tag in d) builder.addTag(tag)
        return builder.build()
    }
}

/** WorkContinuationImpl(workManager, uniqueName, policy, requests): a() enqueues it. */
class qs6(
    private val workManager: Any?,
    private val name: String,
    private val policy: ExistingWorkPolicy,
    private val requests: List<OneTimeWorkRequest>,
) {
    fun a(): Any = (workManager as WorkManager).beginUniqueWork(name, policy, requests).enqueue()
}
