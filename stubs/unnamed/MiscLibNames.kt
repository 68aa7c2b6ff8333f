// Stands in for the library names of the small copied library files (WorkManager, DataStore, Lifecycle, androidx
// core and appcompat, Guava, Dagger, Koin, Flogger, Firebase, coroutines and unidentified ones) under
// the invented and short names they use. No job runs them.
package unnamed

import android.os.IBinder
import android.os.IInterface
import android.util.LruCache
import android.view.DisplayCutout
import android.widget.PopupWindow
import androidx.work.Logger
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.WorkConstraintsTracker
import java.lang.reflect.Method
import java.util.concurrent.Callable
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.internal.throwMissingFieldException
import androidx.work.impl.model.WorkSpec

// --- WorkManager -----------------------------------------------------------------------------------

/** Logger's static side: prefixedTag = tagWithPrefix, debug = get().debug. */
object WorkLog {
    @JvmStatic fun prefixedTag(tag: String): String = Logger.tagWithPrefix(tag)

    @JvmStatic fun debug(tag: String, message: String) = Logger.get().debug(tag, message)
}

/** Logger.get(), with warning under the name warn. */
class AppLog private constructor(private val logger: Logger) {
    fun warn(tag: String, message: String, throwable: Throwable) = logger.warning(tag, message, throwable)

    companion object {
        @JvmStatic fun get(): AppLog = AppLog(Logger.get())
    }
}

/** UnfinishedWorkListener's tag and longest retry delay. */
object LogTags {
    @JvmField val TAG: String = Logger.tagWithPrefix("UnfinishedWorkListener")

    @JvmField val DELAY: Long = TimeUnit.HOURS.toMillis(1)
}

/** track(spec). */
fun WorkConstraintsTracker.flowWorkSpecOutOfRange(workSpec: WorkSpec): Flow<ConstraintsState> = track(workSpec)

/** The stop reason. */
val ConstraintsState.ConstraintsNotMet.outOfRange: Int get() = reason

// --- DataStore -------------------------------------------------------------------------------------

/** The merged read block DataStoreImpl hands to its storage connection. */
class ReadDataBlock(@JvmField val kind: Int, @JvmField val captured: Any?)

// --- androidx.lifecycle ----------------------------------------------------------------------------

/** Lifecycle.Event. */
enum class LifecycleEvent { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY }

// --- androidx.core / appcompat ---------------------------------------------------------------------

/** androidx.core Insets. */
class Insets(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int) {
    companion object {
        @JvmField val NONE = Insets(0, 0, 0, 0)

        @JvmStatic fun of(insets: android.graphics.Insets): Insets = Insets(insets.left, insets.top, insets.right, insets.bottom)
    }
}

/** The platform call behind DisplayCutoutCompat.getSafeInsets. */
object PlatformInsets {
    @JvmStatic fun fromCutout(cutout: DisplayCutout): android.graphics.Insets =
        android.graphics.Insets.of(cutout.safeInsetLeft, cutout.safeInsetTop, cutout.safeInsetRight, cutout.safeInsetBottom)
}

/** ListPopupWindow: popup = mPopup. */
open class ListPopup(@JvmField val popup: PopupWindow) {
    open fun show(): Unit = notRun()

    /**
     * appcompat's ListPopupWindow.dismiss also clears the popup's content view and its drop-down
     * list; this one only dismisses the PopupWindow.
     */
    open fun dismiss() = popup.dismiss()
}

// --- Guava, Dagger, Koin, Flogger ------------------------------------------------------------------

/** InterruptibleTask. */
open class ScheduledTask

/** javax.inject.Provider. */
interface ValueProvider {
    fun get(): Any?
}

/** KoinComponent. */
interface BaseOwner : org.koin.core.component.KoinComponent

/** Koin's Scope. */
class OwnerScope(@JvmField val scope: org.koin.core.scope.Scope)

/** sun.misc.JavaLangAccess reached through reflection. */
class JavaLangAccessWrapper(
    @JvmField val instance: Any?,
    @JvmField val getElement: Method,
    @JvmField val getDepth: Method,
    kind: Byte,
) {
    fun getStackTraceElement(throwable: Throwable, index: Int): StackTraceElement =
        getElement.invoke(instance, throwable, index) as StackTraceElement
}

// --- Firebase --------------------------------------------------------------------------------------

/** com.google.firebase.inject.Provider. */
interface Provider {
    fun get(): Any?
}

/** @Serializable. */
annotation class SerializableType

/** Time's serializer companion. */
class TimeCompanion

/** Time's generated serializer: its descriptor. */
object TimeSerializer {
    val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.google.firebase.sessions.Time") {
        element<Long>("ms")
        element<Long>("us")
        element<Long>("seconds")
    }
}

/** Serialization plugin helpers. */
object FlowKt {
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    @JvmStatic fun throwMissingField(descriptor: SerialDescriptor, seen: Int, goldenMask: Int): Unit =
        throwMissingFieldException(seen, goldenMask, descriptor)
}

// --- Room, kotlinx.coroutines ----------------------------------------------------------------------

/** Room's TransactionElement; n = its key. */
class ab6 : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = n

    companion object {
        @JvmField val n: CoroutineContext.Key<ab6> = object : CoroutineContext.Key<ab6> {}
    }
}

/** ContinuationImpl. */
abstract class ay0(completion: yx0?) : MergedSuspendLambda(0, completion), yx0

/** Job. */
interface g04

/** The scope SuspendStateMachine keeps; z = the awaiter a delayed timeout fails. */
interface l16 {
    val z: kotlin.coroutines.Continuation<Any?>?
}

/** The flow SuspendStateMachine keeps. */
interface m05

/** A coroutine scope receiver. */
interface CoroutineScopeRef

/** The continuation DualSource's readers take. */
interface SuspendContinuation : Continuation

// --- Play services tasks ---------------------------------------------------------------------------

/** A settable future (AbstractFuture.set = complete). */
open class FutureBase : CompletableFuture<Any?>()

/** The TaskCompletionSource-like future DirectBootReceiver completes with its task. */
class TaskCompletion : FutureBase()

/** The work run after unlock. */
interface Callback : Callable<Any?>

/** A future task run by an executor; action is its body. */
class CallbackTask : CompletableFuture<Any?>(), Runnable {
    @JvmField var action: Runnable? = null

    override fun run() {
        action?.run()
    }
}

/** Runs the callback and completes the task with its outcome. */
class TaskCallback(private val task: CallbackTask, private val callback: Callback) : Runnable {
    override fun run() {
        try {
            task.complete(callback.call())
        } catch (e: Exception) {
            task.completeExceptionally(e)
        }
    }
}

/** BaseProxy: the remote binder and its descriptor. */
open class hw6(@JvmField val remote: IBinder, @JvmField val descriptor: String, kind: Byte) : IInterface {
    override fun asBinder(): IBinder = remote
}

// --- Unidentified --------------------------------------------------------------------------------

interface ValueSource

class ProvidedValue

class ProviderExtra

interface Spec

class Options {
    companion object {
        @JvmField val DEFAULT = Options()
    }
}

class Output

open class Target

class Settings

class Decorator

/** The controller whose tasks DatabaseTaskContinuation runs. */
interface TaskControllerOwner {
    val controller: TaskController
}

interface TaskController {
    val mainTask: Runnable
    val sideTask: SideTask
}

interface SideTask {
    suspend fun execute()
}

/** The wait before a target is sent; its value in the library is not known here. */
object TargetTimings {
    const val SEND_DELAY: Long = 0L
}

interface TargetClient {
    suspend fun send(target: Target)
}

interface TargetOwner {
    var primaryTarget: Target?
    var secondaryTarget: Target?
}

class TaskInput

interface TaskRunner {
    suspend fun execute(input: TaskInput, mode: Int): Any?
}

class Schema

interface SchemaProvider {
    val schema: Schema
}

interface ValueReader {
    fun read(key: String, block: kotlin.jvm.functions.Function1<*, *>, completion: SuspendContinuation): Any?
}

open class InputEvent(@JvmField val schema: Schema) {
    fun read(key: String, block: kotlin.jvm.functions.Function1<*, *>, completion: SuspendContinuation): Any? = notRun()
}

open class StoreHandle(@JvmField val schema: Schema) {
    fun read(key: String, block: kotlin.jvm.functions.Function1<*, *>, completion: SuspendContinuation): Any? = notRun()
}

class Node

class Port

interface FlushSession {
    val target: FlushTarget?
    var flushed: Boolean

    suspend fun awaitReady()

    fun pendingEntry(): Pair<Any?, Any?>?
}

interface FlushTarget {
    fun flush(key: String, position: Int)
}

class PendingPosition(@JvmField val value: Int)

class FlagHolder {
    companion object {
        @JvmField val holder = FlagHolder()

        /** Node-kind flags FlagMask combines (values not known). */
        @JvmField val source = FlagSource()
        @JvmField val flagA: Int = 0
        @JvmField val flagB: Int = 0
        @JvmField val flagC: Int = 0
    }
}

class ResolveOptions {
    companion object {
        @JvmField val DEFAULT = ResolveOptions()
    }
}

interface CollectionHolder {
    fun values(): Collection<Any?>
}

open class ReadableSource {
    @JvmField val cache = AtomicReference<Any?>()

    fun resolve(holder: FlagHolder, options: ResolveOptions): Any? = notRun()
}

interface qk6

interface SessionOwner {
    suspend fun awaitStartU()

    suspend fun awaitStartV()
}

class PrimaryCache(maxSize: Int) : LruCache<Any, Any>(maxSize)

class SecondaryCache(maxSize: Int) : LruCache<Any, Any>(maxSize)

class p74

open class SizedMessageBase(@JvmField val size: Int)

/** An enum of 13 constants whose names the code never reads. */
enum class MappedKind { K0, K1, K2, K3, K4, K5, K6, K7, K8, K9, K10, K11, K12 }

open class HeaderBuilder {
    @JvmField var major: Int = 0
    @JvmField var minor: Int = 0
    @JvmField var patch: Int = 0
}

/** A header of 28 bytes or more. */
open class BaseHeader(builder: HeaderBuilder) {
    open fun toBytes(): ByteArray = ByteArray(28)
}

/** Merged NPE helper of AutoValue code: logs, as ErrorReporter.report does. */
object NullArgumentReporter {
    @JvmStatic fun reportNull(message: String) {
        android.util.Log.e("NullArgumentReporter", message)
    }
}
