// Library names of ChatLambdaContinuation's cases under invented names. Joined to the real API where
// the app's own cases run them (9, 10, 11, 12, 13, 27): ObservableState =
// a Compose MutableState, DelayHelper.delay,
// DatabaseOps.performSuspending = Room's performSuspending, ResultBox = a Result box (value /
// exceptionOrNull), KoinAccess = Koin get by KClass. The rest are
// library internals no job runs: InteractionEmitter / EnterInteraction / ExitInteraction
// (MutableInteractionSource, HoverInteraction), InputServiceOwner / InputSessionScope / InputSession /
// CancellableSuspension / ContinuationHelpers / CallbackLambda / NothingHelper (TextInputService),
// PopupWindowLayout / FrameLambda / ContextKeys / AnimationPolicyHelper / FrameClocks (Popup
// position polling), ConstraintWatcher / ConstraintCallback / WorkLogger / TrackerTags /
// ActionLambda / ChannelHelpers / ProducerChannel (WorkManager constraint trackers, callbackFlow),
// AnimationTarget / AnimationRequest / AnimationRunner / AnimatableValue (Animatable),
// ChannelFlowSource / FlowOperator / FlowSink / EventChannel / ChannelResultBox /
// ClosedChannelResult (ChannelFlow, trySendBlocking), BackGestureSession / CollectFlag /
// ChannelFlowAdapter / CompletionLambda / FlowWrapper (PredictiveBackHandler), DismissController,
// HandlerInput / BoxedValue / RequestContext (pass-through lambdas), SelectionManager /
// ViewRequester / TapLambda / GestureDetectors (text selection), ConnectionDatabase /
// ConnectionLambda / SuspendBlock (Room useConnection), EmitterScope / BatchRegistry, EventScope /
// EventHandler, JobHandle / ClientStateException (Ktor engine),
// ListScrollState (LazyListState), PreferencesStore / EditLambda / CoroutineCalls (Firebase
// JavaDataStorage.edit).
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.Qualifier

/** A Compose MutableState. */
interface ObservableState {
    var value: Any?
}

object DelayHelper {
    // markdown renderer (OpcodeComposable's component lambdas)
    /** MarkdownParagraph(content, node, modifier, style, annotator, composer, changed). */
    @JvmStatic fun g(content: String, node: AstNode?, modifier: Any?, style: TextStyleBase?, annotator: Any?, composer: ComposerApi, changed: Int) =
        MarkdownStandIn.text(content, node, style, composer)

    /** The default component lambda's content: nothing to show. */
    @JvmStatic fun b(composer: ComposerApi, changed: Int) {}

    /** The models screen's error banner. */
    @JvmStatic fun ErrorBanner(error: String, onDismiss: NoArgFunction, composer: ComposerApi, changed: Int) = ErrorBannerContent.show(error, onDismiss, composer, changed)

    @JvmStatic fun delay(timeMillis: Long, continuation: Any?): Any? = callSuspending(continuation) { delay(timeMillis) }

    /** delay, as the Kotlin callers write it (UnfinishedWorkChecker). */
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    /** delay under DelayedAssignCoroutine's name. */
    suspend fun pause(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    /** Writes value little-endian into bytes at offset (VersionedHeader). */
    @JvmStatic fun writeInt(bytes: ByteArray, value: Int, offset: Int) {
        for (i in 0 until 4) bytes[offset + i] = (value ushr (8 * i)).toByte()
    }
}

object DatabaseOps {
    /** Room's performSuspending(db, isReadOnly, inTransaction, block) in continuation-passing form. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun performSuspending(continuation: Any?, database: Any?, isReadOnly: Boolean, inTransaction: Boolean, block: Any?): Any? =
        callSuspending(continuation) {
            androidx.room.util.performSuspending(
                database as androidx.room.RoomDatabase,
                isReadOnly,
                inTransaction,
                block as (androidx.sqlite.SQLiteConnection) -> Any?,
            )
        }
}

/** A Result box: value is the outcome, a failure box or a Throwable holder when it failed. */
class ResultBox(@JvmField val value: Any?) {
    companion object {
        /** The exception of a failed outcome, or null. */
        @JvmStatic fun exceptionOrNull(outcome: Any?): Throwable? = when (outcome) {
            is ResultBox -> exceptionOrNull(outcome.value)
            is Result<*> -> outcome.exceptionOrNull()
            is ResultFailureBox -> outcome.exception
            is FailureResult -> outcome.error
            is Throwable -> outcome
            else -> failureOf(outcome)
        }

        private fun failureOf(outcome: Any?): Throwable? =
            try {
                KotlinChecks.throwOnFailure(outcome)
                null
            } catch (e: Throwable) {
                e
            }
    }
}

/** Koin's get through the application's Koin. */
object KoinAccess {
    /**
     * The component argument is ignored, so every lookup goes to the global Koin context. In Koin,
     * a component may return a Koin of its own from getKoin.
     */
    @JvmStatic fun koinOf(component: Any?): KoinName = KoinName
}

object KoinName {
    fun get(type: kotlin.reflect.KClass<*>, qualifier: Any?): Any? =
        GlobalContext.get().get(type, qualifier as Qualifier?, null)
}

interface InteractionEmitter {
    fun emit(interaction: Any?, continuation: Any?): Any? = notRun()
}

class EnterInteraction

class ExitInteraction(@JvmField val enter: EnterInteraction)

interface InputServiceOwner {
    val inputService: InputServiceName
}

interface InputServiceName {
    val platformService: PlatformInputName
    val currentSession: AtomicReference<Any?>
}

interface PlatformInputName {
    fun startInput(): Unit = notRun()
}

interface InputSessionScope

class InputSession(service: InputServiceName, platform: PlatformInputName)

class CancellableSuspension(mode: Int, delegate: Any?) {
    fun initCancellability(): Unit = notRun()

    fun invokeOnCancellation(handler: Any?): Unit = notRun()

    fun getResult(): Any? = notRun()
}

object ContinuationHelpers {
    @JvmStatic fun intercepted(continuation: Any?): Any? = notRun()
}

class CallbackLambda(private vararg val captured: Any?) : NoArgFunction {
    /** Kind 0: the dictation mic's toggle (captured[0]). */
    override fun invoke(): Any? = when (captured.last()) {
        0.toByte() -> (captured[0] as NoArgFunction).invoke()
        else -> notRun()
    }
}

object NothingHelper {
    @JvmStatic fun throwNothingValue(): Unit = notRun()
}

interface PopupWindowLayout {
    val locationBuffer: IntArray
    val isAttachedToWindow: Boolean
    val ownerView: View

    fun updatePosition(): Unit = notRun()
}

class FrameLambda(kind: Byte)

object ContextKeys {
    @JvmField val ANIMATION_POLICY: CoroutineContext.Key<*> = eb5.J
    @JvmField val JOB: CoroutineContext.Key<*> = kotlinx.coroutines.Job
    /** ContinuationInterceptor's key, as the element TaskCoroutine kind 11 reads it as. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val INTERCEPTOR: CoroutineContext.Key<ContextElement> =
        kotlin.coroutines.ContinuationInterceptor as CoroutineContext.Key<ContextElement>
}

object AnimationPolicyHelper {
    @JvmStatic fun rejectPolicy(): Unit = notRun()
}

object FrameClocks {
    @JvmStatic fun frameClockOf(context: CoroutineContext): FrameNanosName = notRun()
}

interface FrameNanosName {
    fun withFrameNanos(onFrame: Any?, continuation: Any?): Any? = notRun()
}

interface ConstraintWatcher {
    val tracker: ConstraintTrackerName
}

interface ConstraintTrackerName {
    val lock: Any
    val listeners: MutableSet<Any?>
    var currentState: Any?

    fun readSystemState(): Any? = notRun()

    fun startTracking(): Unit = notRun()
}

class ConstraintCallback(controller: ConstraintWatcher, producer: ProducerChannel) {
    fun onConstraintChanged(state: Any?): Unit = notRun()
}

object WorkLogger {
    @JvmStatic fun get(): WorkLoggerName = WorkLoggerName
}

object TrackerTags {
    @JvmField val TAG: String = "WM-ConstraintTracker"
}

class ActionLambda(vararg captured: Any?)

object ChannelHelpers {
    @JvmStatic fun awaitClose(producer: ProducerChannel, block: Any?, continuation: Any?): Any? = notRun()
}

/** ProducerScope. */
interface ProducerChannel

interface AnimationTarget

interface AnimationRequest

object AnimationRunner {
    @JvmStatic fun run(target: AnimationTarget, request: AnimationRequest, continuation: Any?): Any? = notRun()
}

interface ChannelFlowSource {
    fun collectTo(producer: ProducerChannel, continuation: Any?): Any? = notRun()
}

interface FlowOperator {
    fun flowCollect(sink: FlowSink, continuation: Any?): Any? = notRun()
}

interface FlowSink

interface EventChannel {
    fun send(continuation: Any?, element: Any?): Any? = notRun()
}

class ClosedChannelResult(@JvmField val cause: Throwable?)

class ChannelResultBox(@JvmField val holder: Any?)

interface BackGestureSession {
    val onBack: TwoArgFunction
    val progressChannel: Any?

    fun isEnabled(): Boolean = notRun()
}

class CollectFlag {
    @JvmField var collected: Boolean = false
}

class ChannelFlowAdapter(channel: Any?, consume: Boolean)

class CompletionLambda(vararg captured: Any?)

class FlowWrapper(flow: Any?, completion: Any?, kind: Byte)

interface DismissController {
    val offset: DismissOffsetName
    val visibility: DismissVisibilityName
}

interface DismissOffsetName {
    val current: Float

    fun animateBy(delta: Float, continuation: Any?): Any? = notRun()
}

interface DismissVisibilityName {
    val shown: ObservableState
}

interface HandlerInput

interface BoxedValue {
    val value: Any?
}

interface RequestContext

interface SelectionManager {
    val offsetMapping: za4Name
    val fieldState: FieldStateName?

    fun currentValue(): TextValueName = notRun()
}

interface za4Name {
    fun originalToTransformed(offset: Int): Int = notRun()
}

interface TextValueName {
    val selection: Long
}

interface FieldStateName {
    fun layoutResult(): LayoutProxyName? = notRun()
}

interface LayoutProxyName {
    val value: LayoutResultName
}

interface LayoutResultName {
    val input: LayoutInputName

    fun boundingBox(offset: Int): Any? = notRun()
}

interface LayoutInputName {
    val text: AnnotatedTextName
}

interface AnnotatedTextName {
    val content: String
}

interface ViewRequester {
    fun bringIntoView(box: Any?, continuation: Any?): Any? = notRun()
}

class TapLambda(manager: SelectionManager, kind: Byte)

object GestureDetectors {
    @JvmStatic fun detectTaps(scope: PointerScope, onDoubleTap: Any?, onTap: Any?, continuation: Any?, mask: Int): Any? = notRun()
}

interface ConnectionDatabase {
    fun useConnection(isReadOnly: Boolean, block: Any?, continuation: Any?): Any? = notRun()
}

class ConnectionLambda(database: ConnectionDatabase, completion: Any?, block: SuspendBlock, kind: Byte)

/** A library suspend block (RestrictedSuspendLambda). */
abstract class SuspendBlock(arity: Int, completion: kotlin.coroutines.Continuation<Any?>?) : MergedSuspendLambda(arity, completion), SuspendContinuation {
    open fun create(value: Any?, completion: SuspendContinuation): SuspendContinuation = notRun()
}

interface EmitterScope

object BatchRegistry {
    @JvmField val processor: BatchProcessorName = object : BatchProcessorName {}
}

interface BatchProcessorName {
    fun processAll(list: List<*>, scope: EmitterScope, continuation: Any?): Any? = notRun()
}

interface EventScope

interface EventHandler {
    fun handle(scope: EventScope, continuation: Any?): Any? = notRun()
}

interface AnimatableValue {
    companion object {
        @JvmStatic fun animateTo(
            animatable: AnimatableValue,
            targetValue: Float,
            spec: Any?,
            initialVelocity: Any?,
            block: Any?,
            continuation: Any?,
            mask: Int,
        ): Any? = notRun()
    }
}

interface JobHandle {
    fun isActive(): Boolean = notRun()
}

class ClientStateException(message: String, kind: Byte) : IllegalStateException(message)

interface ListScrollState {
    fun scrollToItem(index: Int, scrollOffset: Int, continuation: Any?): Any? = notRun()
}

interface PreferencesStore {
    val editing: AtomicBoolean
    val ioContext: CoroutineContext
}

class EditLambda(block: SuspendBlock, completion: Any?)

object CoroutineCalls {
    @JvmStatic fun withContext(context: CoroutineContext, block: Any?, continuation: Any?): Any? = notRun()
}

/** The library interface ValueHolder extends; it adds nothing the app reads. */
interface ValueHolderBase
