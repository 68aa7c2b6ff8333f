// Stands in for Compose foundation gesture, scroll, mutator, layout and text-input internals under invented and short names, as the library copies (CollectFlowCoroutine, GuardedSuspendLambda, SizeConstraintsMeasurer, ViewCollector...) call them; no job runs them.
package unnamed

import android.text.Layout
import android.view.textclassifier.TextClassifier
import androidx.compose.ui.input.pointer.PointerEventPass
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

// --- Compose foundation: tap and press gestures ----------------------------------------------------

/** PointerInputChange: position (a packed Offset) and consume. */
class PointerChange(@JvmField val position: Long) {
    var isConsumed = false

    fun consume() {
        isConsumed = true
    }
}

/** AwaitPointerEventScope.awaitFirstDown and awaitUpOrCancellation. */
suspend fun PointerScope.awaitDown(requireUnconsumed: Boolean = true, pass: PointerEventPass = PointerEventPass.Main): PointerChange = notRun()

suspend fun PointerScope.awaitUpOrCancellation(pass: PointerEventPass = PointerEventPass.Main): PointerChange? = notRun()

interface GestureState

interface GestureTarget

interface DownListener

interface UpListener

/** The handler a gesture body is given; the image viewer's pinch and pan (scale 1..5, offsets added) is one. */
open class GestureHandler(
    private val scale: MutableFloatHolder?,
    private val offsetX: MutableFloatHolder?,
    private val offsetY: MutableFloatHolder?,
) : androidx.compose.ui.input.pointer.PointerInputEventHandler {
    /** One transform step: zoom multiplies the scale, pan moves the image. */
    fun transform(zoom: Float, panX: Float, panY: Float) {
        scale?.set((scale.get() * zoom).coerceIn(1f, 5f))
        offsetX?.set(offsetX.get() + panX)
        offsetY?.set(offsetY.get() + panY)
    }

    // The renderer delivers no pointer events, so there is nothing to detect here.
    override suspend fun androidx.compose.ui.input.pointer.PointerInputScope.invoke() {}
}

/** The gesture body after the first down. */
suspend fun handleGesture(
    scope: PointerScope,
    down: PointerChange,
    state: GestureState,
    target: GestureTarget,
    onDown: DownListener,
    onUp: UpListener,
    handler: GestureHandler,
): Unit = notRun()

/** PressGestureScopeImpl: whether the press was released or cancelled. */
class PressScope {
    var isReleased = false
    var isCanceled = false

    // Only the flags change in reset, release and cancel. Compose's press scope also locks a mutex
    // on reset and unlocks it on release or cancel, which lets tryAwaitRelease suspend until the
    // press ends; here nothing can wait for the release.
    fun reset() {
        isReleased = false
        isCanceled = false
    }

    fun release() {
        isReleased = true
    }

    fun cancel() {
        isCanceled = true
    }
}

/** onPress; as a plain click, the image viewer's tap: a zoomed image goes back to fit, else onClose runs. */
open class PressHandler(
    private val onClose: Function0<Any?>?,
    private val scale: MutableFloatHolder?,
    private val offsetX: MutableFloatHolder?,
    private val offsetY: MutableFloatHolder?,
) : Lambda0 {
    constructor() : this(null, null, null, null)

    open suspend fun invoke(scope: PressScope, position: Long) {}

    override fun invoke(): Any? {
        if (scale != null && scale.get() > 1f) {
            scale.set(1f)
            offsetX?.set(0f)
            offsetY?.set(0f)
        } else {
            onClose?.invoke()
        }
        return Unit
    }
}

/** NoPressGesture. */
object NoPressHandler : PressHandler() {
    override suspend fun invoke(scope: PressScope, position: Long) {}
}

/** onTap. */
interface TapListener {
    fun invoke(position: Long)
}

/** launchAwaitingReset: the block runs once the reset job is done. */
fun CoroutineScope.launchAfter(resetJob: Job, block: suspend CoroutineScope.() -> Unit): Job = launch {
    resetJob.join()
    block()
}

/** PointerInputEventHandler over the stand-in pointer scope. */
interface PointerInputEventHandler {
    fun invoke(scope: PointerScope, continuation: SuspendContinuation): Any?
}

object UiHelpers {
    @JvmStatic fun handlePointer(scope: PointerScope, target: GestureState, continuation: SuspendContinuation): Any? = notRun()

    /** MaterialTheme.typography and colorScheme, as the attachment preview reads them. */
    @JvmStatic fun typography(composer: ComposerApi): ThemeTypography = ThemeTypography(u17.typography(composer))

    @JvmStatic fun colorScheme(composer: ComposerApi): ColorSchemeValues = u17.colorScheme(composer)
}

/** A press interaction source: start and finish a press. */
interface DataSource {
    suspend fun start(value: Any?, settings: ClientRequest)

    suspend fun finish(value: Any?, settings: ClientRequest)
}

interface Timestamped {
    val value: Any?
}

interface Evaluator {
    suspend fun evaluate(): Any?
}

/** The receiver of the merged pointer-input bodies (PointerInputScope-like) is CoroutineScopeRef, in LibgmsMiscNames.kt. */
interface InputHandlerElement

/** PlatformTextInputMethodRequest / a gesture event source. */
interface EventSource

suspend fun CoroutineScopeRef.bindHandler(source: EventSource, action: EventHandler): Unit = notRun()

suspend fun CoroutineScopeRef.runWithSource(source: EventSource, task: Any?): Unit = notRun()

/** The merged lambdas of the handler loop. */
class HandlerTask(val action: EventHandler, val completion: Any?)

class HandlerAction(val action: EventHandler, val kind: Int)

class HandlerCallback(val action: EventHandler, val kind: Int)

class EventLambda(val action: EventHandler, val kind: Int)

class WrappedAction(val action: HandlerAction, val kind: Int)

class WrappedCallback(val callback: HandlerCallback, val kind: Int)

class StatelessLambda(val kind: Int)

class HandlerLoop(
    val predicate: StatelessLambda,
    val action: WrappedAction,
    val lambda: EventLambda,
    val callback: HandlerCallback,
    val wrapped: WrappedCallback,
    val completion: Any?,
)

object HandlerDefaults {
    @JvmField val threshold: Float = 0f
}

/** A gesture helper over its receiver scope (l16, in LibgmsMiscNames.kt). */
object GestureHelper {
    @JvmStatic suspend fun h(scope: l16, coroutineScope: uz0, target: fq4, block: AnyFunction3, callback: AnyFunction1): Unit = notRun()
}

// --- Compose foundation: MutatorMutex ---------------------------------------------------------------

/** Job.Key under eb5's short name. */
val eb5.Companion.K: kotlin.coroutines.CoroutineContext.Key<*> get() = Job

/** CoroutineContext.get. */
@Suppress("UNCHECKED_CAST")
fun kotlin.coroutines.CoroutineContext.M(key: kotlin.coroutines.CoroutineContext.Key<*>): kotlin.coroutines.CoroutineContext.Element? =
    get(key as kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.CoroutineContext.Element>)

/** Mutator: a mutation's priority and job. */
class Mutator(@JvmField val priority: MutatePriority, @JvmField val job: kv2) {
    fun canInterrupt(other: Mutator): Boolean = priority >= other.priority

    fun cancel() = job.cancel(java.util.concurrent.CancellationException("Mutation interrupted"))
}

/** The mutex of a MutatorMutex: a = lock, b = unlock. */
class MutatorLock {
    private val mutex = Mutex()

    suspend fun a() = mutex.lock(null)

    fun b(owner: Any?) = mutex.unlock(owner)
}

/** MutatorMutex: a = the current mutator, a(m) = tryMutateOrCancel, b = its mutex. */
class MutatorMutex {
    @JvmField val a = AtomicReference<Mutator?>(null)
    @JvmField val b = MutatorLock()

    fun a(mutator: Mutator) {
        while (true) {
            val old = a.get()
            if (old == null || mutator.canInterrupt(old)) {
                if (a.compareAndSet(old, mutator)) {
                    old?.cancel()
                    return
                }
            } else {
                throw java.util.concurrent.CancellationException("Current mutation had a higher priority")
            }
        }
    }
}

// --- Compose foundation: scrolling and text ---------------------------------------------------------

/** ScrollingLogic: toAxisValue and one scroll step. */
interface ScrollLogic {
    fun toAxisValue(offset: Long): Float

    fun scrollStep(scope: ScrollReceiver, delta: Float): Float
}

class ScrollProgress {
    @JvmField var value = 0f
}

/** ScrollScope / NestedScrollScope. */
interface ScrollReceiver

/** The text source of smart selection. */
interface TextSource {
    suspend fun classify(text: CharSequence, range: Long, classifier: TextClassifier)
}

/** TextLayout as HorizontalPositionCache reads it. */
interface LayoutSource {
    val layout: Layout

    fun getLineEnd(line: Int): Int

    fun verticalOffset(offset: Int, upstream: Boolean): Float

    fun horizontalOffset(offset: Int, upstream: Boolean): Float
}

/** The line of an offset. */
fun findIndexOfFirstDisplayedLine(layout: Layout, offset: Int, upstream: Boolean): Int = layout.getLineForOffset(offset)

/** A scroll-delta consumer: the delta it took. */
interface SetFloatSettingContinuation {
    suspend fun invoke(value: Float): Float
}

// --- Compose animation: SeekableTransitionState.snapTo under invented names -------------------------

typealias SeekPlayer = SeekableTransition
typealias SeekTrack = TransitionController

/** endAllAnimations. */
fun SeekableTransition.prepare() = endAnimations()

/** targetState and currentState. */
val SeekableTransition.position: ComposeMutableState get() = targetValueState

val SeekableTransition.currentValue: ComposeMutableState get() = currentValueState

/** lastFrameTimeNanos. */
var SeekableTransition.pendingSeek: Long
    get() = lastFrameNanos
    set(value) = notRun()

fun SeekableTransition.applySeek(value: Any?) = setCurrentValue(value)

/** Waits for the composition after the target changed. */
suspend fun SeekableTransition.awaitSeek(): Unit = notRun()

fun TransitionController.begin(target: Any?) = updateTarget(target)

fun TransitionController.setOffset(playTimeNanos: Long) = setPlayTime(playTimeNanos)

/** resetAnimationFraction. */
fun TransitionController.setProgress(fraction: Float): Unit = notRun()

fun TransitionController.end() = onTransitionEnd()

/** mutatorMutex.mutate: runs the block in a scope of its own. */
suspend fun FlowUtils.collectLatestOf(block: ChatCoroutineLambda): Any? = coroutineScope { block.run(this) }

// --- Compose UI layout: MeasureScope, Measurable, Placeable, Constraints ----------------------------

/** Constraints, packed here as max width (high 32 bits) and max height (low 32 bits). */
class LayoutConstraints(@JvmField val value: Long) {
    /**
     * Compose's Constraints packs the minimum and maximum sizes together with a focus tag into its
     * Long. A value it produced would therefore not decode to the same maxima here, and no minimum
     * is kept.
     */
    val maxWidth: Int get() = (value ushr 32).toInt()
    val maxHeight: Int get() = value.toInt()
    val isZero: Boolean get() = maxWidth == 0 || maxHeight == 0
}

/** Placeable: its measured size. */
open class Placeable(@JvmField val width: Int, @JvmField val height: Int) {
    open fun place(x: Int, y: Int) {}

    // The same name for an annotated range of a text layout: its link key, attribute and own key.
    open fun linkedKey(): Key? = notRun()

    open fun attribute(index: Int): Any? = notRun()

    open fun ownKey(): Key? = notRun()
}

/** Measurable. */
interface Measurable {
    fun measure(constraints: Long): Placeable

    fun measure(constraints: LayoutConstraints): Placeable = measure(constraints.value)
}

/** MeasureResult: the size and the placement block. */
class MeasureResult(@JvmField val width: Int, @JvmField val height: Int, @JvmField val placement: Function1<Any?, Any?>?)

interface IntrinsicMeasureScope

/** MeasureScope.layout. */
interface MeasureScope : IntrinsicMeasureScope {
    /**
     * The alignment lines are dropped. Compose's layout keeps them in the MeasureResult it
     * returns.
     */
    fun layout(width: Int, height: Int, alignmentLines: Map<Any?, Int>, placementBlock: Function1<Any?, Any?>?): MeasureResult =
        MeasureResult(width, height, placementBlock)

    /** Dp to whole pixels. */
    fun roundToPx(dp: Float): Int = notRun()

    fun toPx(dp: Float): Int = notRun()
}

/** LayoutModifierNode: measure in either constraints form, each the other's default. */
interface LayoutModifier {
    /**
     * Compose's LayoutModifierNode leaves its single measure abstract. Here each form defaults to
     * the other, so an implementation must override at least one of them.
     */
    fun measure(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult =
        scope.measure(measurable, LayoutConstraints(constraints))

    fun MeasureScope.measure(measurable: Measurable, constraints: LayoutConstraints): MeasureResult =
        measure(this, measurable, constraints.value)

    fun shouldAutoInvalidate(): Boolean = true
}

typealias LayoutMeasure = LayoutModifier
typealias LayoutScope = MeasureScope
typealias MeasurableNode = Measurable
typealias LayoutResult = MeasureResult

/** MeasurePolicy's intrinsic queries. */
interface MeasurePolicy {
    fun minIntrinsicWidth(scope: IntrinsicMeasureScope, measurables: List<*>, height: Int): Int = notRun()

    fun maxIntrinsicWidth(scope: IntrinsicMeasureScope, measurables: List<*>, height: Int): Int = notRun()

    fun minIntrinsicHeight(scope: IntrinsicMeasureScope, measurables: List<*>, width: Int): Int = notRun()

    fun maxIntrinsicHeight(scope: IntrinsicMeasureScope, measurables: List<*>, width: Int): Int = notRun()
}

/** emptyMap(), itself a map (value / INSTANCE). */
object EmptyMap : Map<Any?, Int> by emptyMap() {
    @JvmField val value: Map<Any?, Int> = this
}

/** The merged placement lambda of a layout node. */
class PlacementAction(@JvmField val node: Any?, @JvmField val placeable: Placeable, @JvmField val kind: Byte) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? = notRun()
}

// --- Coil compose: SizeResolver ---------------------------------------------------------------------

interface SizeSource {
    suspend fun size(): ImageSize
}

/** Dimension: a pixel count or undefined. */
sealed interface SizeDimension

class PixelDimension(@JvmField val px: Int) : SizeDimension

object UndefinedDimension : SizeDimension

class ImageSize(@JvmField val width: SizeDimension, @JvmField val height: SizeDimension)

// --- Compose UI text input session (ViewCollector) ---------------------------------------------------

/** TextInputService. */
interface EventType

/** ContinuationImpl (internal to the stdlib): a continuation with its completion. */
open class ContinuationImpl(@JvmField val completion: kotlin.coroutines.Continuation<Any?>?) : kotlin.coroutines.Continuation<Any?> {
    override val context: kotlin.coroutines.CoroutineContext get() = completion!!.context

    override fun resumeWith(result: Result<Any?>): Unit = notRun()
}

/** The generated continuation of ViewCollector.collect. */
class CollectFrame(@JvmField val collector: ViewCollector, completion: ContinuationImpl) : ContinuationImpl(completion) {
    @JvmField var label = 0
    @JvmField var result: Any? = null
}

/** The session-initializer and session lambdas. */
class EventForwarder(val source: EventSource, val collector: ViewCollector, val kind: Byte)

class CollectorTask(val collector: ViewCollector, val completion: Any?, val kind: Byte)
