// Stands in for the Play services names (GoogleApi, TaskApiCall, TaskCompletionSource, SafeParcelable
// and its writer, the Phenotype binder stub and parcelables) that PhenotypeClient,
// PhenotypeCallbacks and ParcelableList use under invented and short names. Play services is not
// served here; no job runs them.
package unnamed

import android.content.Context
import android.os.BadParcelableException
import android.os.Binder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.api.Status
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

// --- GoogleApi -------------------------------------------------------------------------------------

/** Api. */
class ServiceApi

/** Api.ApiOptions. */
class ServiceOptions

/** GoogleApi.Settings. */
class ServiceSettings

/** Task. */
open class PendingTask

/** GoogleApi: execute(kind, call) runs a TaskApiCall. */
open class ServiceClient(
    @JvmField val context: Context,
    @JvmField val api: ServiceApi,
    @JvmField val options: ServiceOptions,
    @JvmField val settings: ServiceSettings,
) {
    fun execute(kind: Int, call: Any?): PendingTask = notRun()
}

/** TaskApiCall.Builder: call = the remote call. */
class TaskCallBuilder {
    @JvmField var call: Any? = null

    fun build(): Any? = notRun()

    companion object {
        @JvmStatic fun create(): TaskCallBuilder = TaskCallBuilder()
    }
}

/** The merged remote-call lambda that captures the query. */
class ServiceCallLambdas(@JvmField val query: String, @JvmField val kind: Byte)

/** A merged lambda of the client's features. */
class ServiceLambdas(@JvmField val kind: Byte)

/** The client's feature list. */
object FeatureLists {
    @JvmStatic fun of(feature: Any?): List<Any?> = listOf(feature)
}

// --- Tasks -----------------------------------------------------------------------------------------

/** TaskCompletionSource. */
class TaskResult : CompletableFuture<Any?>() {
    /**
     * A second completion returns false and keeps the first value, unlike Play services'
     * TaskCompletionSource.setResult, which throws when the task is already complete.
     */
    fun setResult(value: Any?) = complete(value)

    /**
     * The same holds for an error after a result or a second error: completeExceptionally returns
     * false, where TaskCompletionSource.setException throws.
     */
    fun setError(error: Exception) = completeExceptionally(error)
}

/** TaskUtil.setResultOrApiException: success statuses (code 0 or less) complete with the value. */
object StatusTasks {
    @JvmStatic fun complete(status: Status, value: Any?, result: TaskResult) {
        // A failed status completes with an IllegalStateException carrying only the code, where
        // Play services sets an ApiException built from the Status. Success is a status code of 0
        // or less in both, so code 0 sets the value and code 8 sets the error.
        if (status.statusCode <= 0) result.setResult(value) else result.setError(IllegalStateException("Status ${status.statusCode}"))
    }
}

/** ListenerHolder: its executor. */
class ListenerHolder(@JvmField val executor: Any?) {
    /** As BringIntoViewRequesterImpl (ListenerElement): the nodes that joined it. */
    val listeners: MutableList<ListenerNode> = ArrayList()
}

/** The listener holder's executor. */
class SerialExecutor(private val delegate: Executor) : Executor {
    override fun execute(command: Runnable) = delegate.execute(command)
}

/** The merged runnable that hands a flag update to the listener. */
class TaskRunnable(@JvmField val owner: Any?, @JvmField val payload: ByteArray?, @JvmField val kind: Byte) : Runnable {
    override fun run(): Unit = notRun()
}

/** The merged runnable ListenerHolder dispatches with. */
class DispatchRunnable(
    @JvmField val kind: Byte,
    @JvmField val holder: ListenerHolder,
    @JvmField val task: Runnable,
    @JvmField val flag: Boolean,
) : Runnable {
    override fun run() = task.run()
}

// --- Binder and parcels ----------------------------------------------------------------------------

/** The AIDL stub base: onTransact(code, data, reply) handles the calls. */
abstract class BinderStub(@JvmField val descriptor: String) : Binder() {
    abstract fun onTransact(code: Int, data: Parcel, reply: Parcel?): Boolean

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean =
        if (code > LAST_CALL_TRANSACTION) super.onTransact(code, data, reply, flags) else onTransact(code, data, reply)
}

/** The AIDL parcel helpers: readTyped = a flag then the parcelable, checkEnd = nothing left unread. */
object ParcelHelper {
    @JvmStatic fun readTyped(parcel: Parcel, creator: Parcelable.Creator<*>): Any? =
        if (parcel.readInt() == 0) null else creator.createFromParcel(parcel)

    @JvmStatic fun checkEnd(parcel: Parcel) {
        val left = parcel.dataAvail()
        if (left > 0) throw BadParcelableException("Parcel data not fully consumed, unread size: $left")
    }
}

/** A parcelable the Phenotype callbacks read and nothing here writes. */
abstract class UnreadParcelable : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = notRun()
}

/** Creator of a parcelable the Phenotype callbacks read. */
class UnreadCreator<T> : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T = notRun()

    override fun newArray(size: Int): Array<T> = notRun()
}

/** Configurations. */
class ConfigSnapshot : UnreadParcelable() {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ConfigSnapshot> = UnreadCreator()
    }
}

/** ExperimentTokens. */
class TokenSnapshot : UnreadParcelable() {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TokenSnapshot> = UnreadCreator()
    }
}

/** DogfoodsToken. */
class TestTokenSnapshot : UnreadParcelable() {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TestTokenSnapshot> = UnreadCreator()
    }
}

/** Flag. */
class FlagSnapshot : UnreadParcelable() {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FlagSnapshot> = UnreadCreator()
    }
}

/** FlagOverrides. */
class OverrideSnapshot : UnreadParcelable() {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OverrideSnapshot> = UnreadCreator()
    }
}

/** AbstractSafeParcelable. */
abstract class j3 : Parcelable {
    override fun describeContents(): Int = 0
}

/** A merged SafeParcelable creator. */
class m67<T>(@JvmField val kind: Byte) : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T = notRun()

    override fun newArray(size: Int): Array<T> = notRun()
}

/**
 * SafeParcelWriter: o0 = beginObjectHeader, m0 = writeList, p0 = finishObjectHeader; kotlinx.coroutines
 * internals of CatalogUtil merged under the name: T = newCoroutineContext, I = foldCopies, Z = unboxState.
 */
object zp0 {
    /**
     * This only adds the given context to the scope's. kotlinx.coroutines' newCoroutineContext
     * also folds in copyable elements and adds Dispatchers.Default when the result has no
     * dispatcher.
     */
    @JvmStatic fun T(scope: uz0, context: lz0): lz0 = ContextName(scope.coroutineContext + context)

    @JvmStatic fun I(old: lz0, added: lz0, flag: Boolean): lz0 = notRun()

    @JvmStatic fun Z(state: Any?): Any? = notRun()

    @JvmStatic fun o0(header: Int, parcel: Parcel): Int {
        parcel.writeInt(header or -0x10000)
        parcel.writeInt(0)
        return parcel.dataPosition()
    }

    @JvmStatic fun p0(start: Int, parcel: Parcel) {
        val end = parcel.dataPosition()
        parcel.setDataPosition(start - 4)
        parcel.writeInt(end - start)
        parcel.setDataPosition(end)
    }

    @JvmStatic fun m0(parcel: Parcel, field: Int, values: List<*>?) {
        if (values == null) return
        val start = o0(field, parcel)
        parcel.writeList(values)
        p0(start, parcel)
    }

    /** kotlinx.serialization's InlinePrimitiveDescriptor(name, serializer). */
    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    @JvmStatic fun f(name: String, serializer: kotlinx.serialization.KSerializer<*>): vn2 =
        vn2(kotlinx.serialization.descriptors.SerialDescriptor(name, serializer.descriptor))
}
