// Library names of SuspendTask's cases under invented names. Joined to the real API where the app's
// own cases run them (kind 2: conversation export, kind 11: model fetch): MutableValueHolder = a Compose MutableState (getValue / setValue),
// FlowBuilder = flow { }, the
// continuation-passing collect on a Flow, CoroutineRunner = withContext /
// startCoroutineUndispatched. The rest are library
// internals no job runs: ViewSource / ViewStateSource (the text-input session's view flows),
// AnimatedValue = Animatable (animateValueAsState), TransitionSpec = AnimationSpec,
// ScrollCaptureDelegate / IntBounds / UiConversions (ComposeScrollCaptureCallback), ConstraintsTracker
// / WorkSpecInfo / ConstraintWaiter / FutureHandle / WorkerDelegate (ConstraintTrackingWorker),
// DraggableNode / DragHandlerNode / DragSession / DragScopeAdapter /
// DragEvent family / Velocities / Orientation (DragGestureNode), SharingCommand /
// FlowSymbols (launchSharing), ResourceEnvironment / ResourceLookup / DrawableRes /
// ResourceReader / DensityInfo / ImageCaches / ImageLoadTask / CachedImage (compose resources),
// TaskDispatcher / Database / TransactionElement / ContextOps / BaseContextElement /
// ThreadLocalElement / PendingContinuation / TransactionBlock / ContinuationInterceptorKeys (Room
// withTransaction), SelectionController family (foundation smart selection), PointerScope /
// PointerTracker / GestureTask / GestureScopes (forEachGesture), LifecycleHost / LifecycleSession /
// SessionObserver / SessionHolder / SessionWork / ContextHelpers (WindowRecomposer).
package unnamed

import androidx.work.impl.workers.ConstraintTrackingWorker
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/** Continuation.resumeWith with a raw outcome. */
fun Continuation.resumeWith(outcome: Any?) = resumeWith(Result.success(outcome))

/** A Compose MutableState read and written through getValue / setValue. */
interface MutableValueHolder {
    fun getValue(): Any?

    fun setValue(value: Any?)
}

/** flow { block }: collecting runs the merged block with the collector as its first argument. */
class FlowBuilder(@JvmField val block: Any?, @JvmField val kind: Byte) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Hands the collector straight to the block, unlike kotlinx's flow { }, whose
        // SafeCollector throws when a value is emitted from another coroutine context.
        suspendCoroutineUninterceptedOrReturn<Any?> { c ->
            (block as Function2<Any?, Any?, Any?>).invoke(collector, ContinuationName.of(c))
        }
    }
}

/** Flow.collect in continuation-passing form. */
@Suppress("UNCHECKED_CAST")
fun Flow<Any?>.collect(collector: Any?, continuation: Any?): Any? =
    callSuspending(continuation) { collect(collector as FlowCollector<Any?>) }

object CoroutineUtils {
    @JvmStatic fun coroutineScope(block: Any?, continuation: Any?): Any? = notRun()

    @JvmStatic fun adapt(state: Any?): Any? = notRun()
}

object CoroutineRunner {
    /** withContext(context) { block } with a merged block, in continuation-passing form. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun withContext(context: CoroutineContext, block: Any?, continuation: Any?): Any? =
        callSuspending(continuation) {
            withContext(context) {
                val scope = this
                suspendCoroutineUninterceptedOrReturn<Any?> { c ->
                    (block as Function2<Any?, Any?, Any?>).invoke(scope, ContinuationName.of(c))
                }
            }
        }

    /** Runs a merged block in context and returns its result. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic suspend fun startCoroutineUndispatched(context: CoroutineContext, block: Any?): Any =
        withContext(context) {
            // startCoroutineUndispatched here goes through withContext, which dispatches when the
            // context's dispatcher differs, unlike kotlinx's startCoroutineUndispatched, which
            // runs the block on the calling thread up to its first suspension.
            val scope = this
            suspendCoroutineUninterceptedOrReturn<Any?> { c ->
                (block as Function2<Any?, Any?, Any?>).invoke(scope, ContinuationName.of(c))
            }
        } as Any
}

interface ViewSource

interface ViewStateSource

/** Animatable of animateValueAsState. */
interface AnimatedValue {
    val targetState: MutableValueHolder

    fun currentValue(): Any? = notRun()

    companion object {
        @JvmStatic fun animateTo(
            animatable: AnimatedValue?,
            targetValue: Any?,
            spec: TransitionSpec?,
            initialVelocity: Any?,
            block: Any?,
            continuation: Any?,
            mask: Int,
        ): Any? = notRun()
    }
}

interface TransitionSpec

interface ScrollCaptureDelegate {
    fun captureImage(session: Any?, bounds: IntBounds, continuation: Any?): Any? = notRun()
}

class IntBounds(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)

object UiConversions {
    @JvmStatic fun toAndroidRect(bounds: IntBounds?): android.graphics.Rect = notRun()

    @JvmStatic fun directionAt(layout: TextLayout, offset: Int): Any? = notRun()
}

interface ConstraintsTracker

interface WorkSpecInfo

object ConstraintWaiter {
    @JvmStatic fun awaitStopReason(tracker: ConstraintsTracker?, spec: WorkSpecInfo?, continuation: Any?): Any? = notRun()
}

interface FutureHandle {
    fun cancel(mayInterrupt: Boolean): Boolean = notRun()
}

interface WorkerDelegate

/** ConstraintTrackingWorker.runWorker in continuation-passing form. */
fun ConstraintTrackingWorker.e(delegate: WorkerDelegate?, tracker: ConstraintsTracker?, spec: WorkSpecInfo?, continuation: Any?): Any? =
    notRun()

interface DraggableNode {
    val channel: DragChannelName?
}

interface DragChannelName {
    fun receive(continuation: Any?): Any? = notRun()
}

open class DragEvent

class DragDelta : DragEvent()

class DragStopped(@JvmField val velocity: Long) : DragEvent()

class DragCancelled : DragEvent()

interface DragSession

interface DragHandlerNode {
    val onDragStopped: Function3<Any?, Any?, Any?, Any?>
    val reverseDirection: Boolean
}

class DragScopeAdapter(session: DragSession?, node: DragHandlerNode?, orientation: Orientation?, kind: Byte)

enum class Orientation { Vertical, Horizontal }

object Velocities {
    @JvmStatic fun times(velocity: Long, factor: Float): Long = notRun()

    @JvmStatic fun x(velocity: Long): Float = notRun()

    @JvmStatic fun y(velocity: Long): Float = notRun()
}

/** SharingCommand. */
enum class SharingCommand { START, STOP, STOP_AND_RESET_REPLAY_CACHE }

object FlowSymbols {
    @JvmField val NO_VALUE: Any = Any()
}

interface ResourceEnvironment {
    val density: DensityName
}

interface DensityName {
    val dpi: Int
}

interface DrawableRes

object ResourceLookup {
    @JvmStatic fun findItem(resource: DrawableRes?, environment: ResourceEnvironment?): ResourceItemName = notRun()
}

interface ResourceItemName {
    val path: String
}

class DensityInfo(@JvmField val dpi: Int)

object ImageCaches {
    @JvmField val cache: ImageCacheName = object : ImageCacheName {}
}

interface ImageCacheName {
    fun getOrLoad(key: String, task: Any?, continuation: Any?): Any? = notRun()
}

class ImageLoadTask(density: DensityInfo, reader: ResourceReader?, path: String, completion: Any?)

interface CachedImage {
    val image: Any?
}

object ContinuationInterceptorKeys {
    @JvmField val KEY: CoroutineContext.Key<*> = kotlin.coroutines.ContinuationInterceptor
}

/** CoroutineDispatcher as Room and the UI dispatcher name it. */
abstract class TaskDispatcher {
    abstract fun dispatch(context: ExecutionContext, block: Runnable)
}

interface Database {
    val transactionId: Any?
}

class TransactionElement(dispatcher: TaskDispatcher?) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = notRun()
}

interface BaseContextElement

object ContextOps {
    @JvmStatic fun combine(element: BaseContextElement?, other: CoroutineContext.Element): CoroutineContext = notRun()
}

class ThreadLocalElement(context: CoroutineContext, transactionId: Any?) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = notRun()
}

interface PendingContinuation : Continuation

interface TransactionBlock

abstract class SelectionController {
    abstract val registrar: SelectionRegistrarName
    abstract val rangeClassifier: Any?
    abstract val onSelectionChange: Function1<Any?, Any?>
    abstract var previousSelection: Any?

    // The text field's selection state as ComposeSlotLambda's setSelection reads it.
    @JvmField var offsetMapping: OffsetMapping? = null
    @JvmField var enabled: Boolean = false
    @JvmField var value: TextFieldValue? = null
    @JvmField var selectionState: SelectionState? = null
    @JvmField var callbacks: TextCallbacks? = null
}

interface SelectionRegistrarName {
    val selectables: LongKeyedMap
    val subselections: MutableValueHolder
}

interface SelectableInfo {
    val selectableId: Long
}

interface SelectableText {
    val layoutProvider: Function0<Any?>

    fun currentText(): Any?
}

class SelectionRange(start: SelectionAnchor, end: SelectionAnchor, handlesCrossed: Boolean)

class SelectionAnchor(direction: Any?, offset: Int, selectableId: Long)

class TextSpan(@JvmField val packed: Long) {
    companion object {
        @JvmStatic fun isCollapsed(packed: Long): Boolean = notRun()

        @JvmStatic fun equalsBoxed(packed: Long, other: Any?): Boolean = notRun()
    }
}

interface TextRangeClassifier {
    val context: CoroutineContext
}

interface TextLayout

/** A map keyed by Long. */
class LongKeyedMap {
    fun put(key: Long, value: Any?): Unit = notRun()

    fun lookup(key: Long): Any? = notRun()
}

class ClassifyRangeBlock(packed: Long, completion: Any?, classifier: TextRangeClassifier, text: CharSequence)

class CombinedTask(vararg captured: Any?)

interface PointerScope

class PointerTracker(scope: PointerScope?)

class GestureTask(scope: Any?, tracker: PointerTracker, onGesture: Lambda3?, onEach: Lambda1?, completion: Any?)

object GestureScopes {
    @JvmStatic fun forEachGesture(scope: PointerScope?, block: Any?, continuation: Any?): Any? = notRun()
}

/** LifecycleOwner, read through getLifecycle(). */
interface LifecycleHost {
    fun getLifecycle(): LifecycleName
}

/** Lifecycle: removeObserver. */
interface LifecycleName {
    fun removeObserver(observer: Any?): Unit = notRun()
}

interface LifecycleSession {
    val state: Any?
    val context: CoroutineContext
}

interface SessionObserver

interface SessionHolder {
    var handle: Any?
}

class SessionWork(session: LifecycleSession, completion: Any?)

object ContextHelpers {
    @JvmStatic fun handleFor(context: CoroutineContext): Any? = notRun()
}
