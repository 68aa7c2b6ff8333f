// Stands in for Compose, Kotlin, AndroidX core and WorkManager internals under invented and short names, as the Java library copies (ShareViewModel, FrameDispatcher, ResourceHeap, SidedInsets...) call them; no job runs them.
package unnamed

import android.content.res.Resources
import android.os.Handler
import android.util.Log
import android.view.Choreographer
import androidx.core.content.res.ComplexColorCompat
import androidx.core.content.res.TypedArrayUtils
import org.xmlpull.v1.XmlPullParser

// --- Kotlin: coroutine and reference helpers -------------------------------------------------------

/** throwOnFailure; materialize = materializeModifier (the renderer keeps the modifier as it is). */
object RuntimeHelpers {
    @JvmStatic fun checkResult(result: Any?) = KotlinChecks.throwOnFailure(result)

    /**
     * Returns the modifier unchanged, where materializeModifier expands composed modifiers through
     * the composer; a ComposeModifier that is not a UiModifier throws ClassCastException here.
     */
    @JvmStatic fun materialize(composer: ComposerApi, modifier: ComposeModifier): UiModifier = modifier as UiModifier
}

/** The receivers of FrameCallbackCoroutine's variants. */
interface TaskScope

interface ValueCollector

interface StateInput

interface ItemCollector

// --- WorkManager: PackageManagerHelper and Logger ---------------------------------------------------

object ServiceChecks {
    @JvmField val TAG: String = "PackageManagerHelper"
    @JvmField val cache: HashMap<Any?, Any?> = HashMap()
}

/** Logger: logs through android.util.Log. */
class LogManager {
    fun warn(tag: String, message: String, error: Throwable?) {
        Log.w(tag, message, error)
    }

    companion object {
        private val instance = LogManager()

        @JvmStatic fun getInstance(): LogManager = instance
    }
}

// --- Compose UI: AndroidUiDispatcher ---------------------------------------------------------------

/** A merged initializer lambda (not run). */
class InitializerLambdas(@JvmField val kind: Byte) : Function0<Any?> {
    override fun invoke(): Any? = notRun()
}

/** The dispatcher's thread-local (not run). */
class DispatcherThreadLocal(@JvmField val kind: Byte) : ThreadLocal<Any?>()

/** Drains the dispatcher's queue from a Handler post or a frame. */
class FrameDispatchCallback(private val dispatcher: FrameDispatcher) : Runnable, Choreographer.FrameCallback {
    override fun run() = dispatcher.drainQueue()

    override fun doFrame(frameTimeNanos: Long) {
        synchronized(dispatcher.lock) { dispatcher.frameScheduled = false }
        dispatcher.drainQueue()
    }
}

/** AndroidUiFrameClock. */
class DispatcherFrameClock(@JvmField val choreographer: Choreographer, @JvmField val dispatcher: FrameDispatcher)

// --- Compose runtime: state -------------------------------------------------------------------------

interface MutableValue : ComposeMutableState

/** A state holder. */
interface StateHolder {
    fun f(): Any?
}

/** mutableStateOf. */
object StateFactory {
    @JvmStatic fun mutableValueOf(value: Any?): MutableValue = StandInState(value)

    /** derivedStateOf: computed on each read. */
    @JvmStatic fun derive(calculation: Function0<Any?>): ObservableState = object : ObservableState {
        // Each read runs the calculation again and nothing is cached, while derivedStateOf keeps
        // its last result and recomputes only after a state it read has changed.
        override var value: Any?
            get() = calculation.invoke()
            set(newValue) = notRun()
    }

    @JvmStatic fun mutableStateOf(value: Any?): MutableValue = StandInState(value)
}

object States {
    @JvmStatic fun mutable(value: Any?): MutableValue = StandInState(value)
}

// --- Compose runtime-saveable: SaveableStateRegistry ------------------------------------------------

interface RegistryEntry

interface RegistryScope

interface StateRegistry {
    fun lookup(name: String, v: Function0<Any?>): RegistryEntry

    fun contains(node: Any?): Boolean

    fun entries(): Map<*, *>

    fun get(key: String): Any?
}

interface StateRegistryStore : StateRegistry

// --- Compose animation-core -----------------------------------------------------------------------

/** AnimationVector. */
open class VectorValue

object VectorOps {
    /**
     * Returns the same vector, so a write through the copy changes the source too, whereas
     * AnimationVector's copy makes a new vector holding the same values.
     */
    @JvmStatic fun copy(vector: VectorValue): VectorValue = vector
}

/** TwoWayConverter. */
open class ValueConverter(@JvmField val toVector: Function1<Any?, Any?>, @JvmField val fromVector: Function1<Any?, Any?>)

interface VectorizedAnimSpec

/** AnimationSpec. */
interface AnimSpec {
    fun resolve(converter: ValueConverter): VectorizedAnimSpec
}

// --- Compose foundation: fling, scroll, lazy lists, insets, text --------------------------------------

/** FlingBehavior. */
interface FlingBehavior {
    fun a(scope: ScrollScope, initialVelocity: Float, continuation: f16): Any?
}

/** DecayAnimationSpec. */
interface DecayAnimationSpec

/** MotionDurationScale. */
interface MotionDurationScale

object ScrollMotionDefaults {
    /** DefaultScrollMotionDurationScale. */
    @JvmField val b: MotionDurationScale = object : MotionDurationScale {}
}

/** ScrollScope. */
interface ScrollScope

/** The fling lambda (not run). */
class FlingLambda(@JvmField val velocity: Float, @JvmField val behavior: Any?, @JvmField val scope: ScrollScope, @JvmField val completion: Any?)

interface m72

interface hf6

/** LazyLayoutIntervalContent.Interval. */
interface LazyInterval

object ArgumentErrors {
    @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message)
}

/** WindowInsets: a = top, b = right, c = bottom, d = left. */
interface WindowInsetsValues {
    fun a(density: Density): Int

    fun b(density: Density, direction: LayoutDirectionState): Int

    fun c(density: Density): Int

    fun d(density: Density, direction: LayoutDirectionState): Int
}

/** WindowInsetsSides: a = Start, b = End, c = Left, d = Right; f = appends a side name. */
object WindowInsetsSides {
    @JvmField val a: Int = 9
    @JvmField val b: Int = 6
    @JvmField val c: Int = 10
    @JvmField val d: Int = 5

    @JvmStatic fun b(lower: ReflectKType, upper: ReflectKType, flag: Boolean): KTypeValue = notRun()

    @JvmStatic fun f(name: String, builder: StringBuilder) {
        if (builder.isNotEmpty()) builder.append('+')
        builder.append(name)
    }
}

/** A context-menu session. */
interface ContextMenuSession {
    fun close()
}

/** DialogProperties' SecureFlagPolicy. */
enum class FlagPolicy { Inherit, SecureOn, SecureOff }

object HashUtil {
    @JvmStatic fun mix(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier
}

/** Dp.equals and Dp.toString. */
object DpValues {
    @JvmStatic fun same(first: Float, second: Float): Boolean = first.compareTo(second) == 0

    @JvmStatic fun format(value: Float): String = if (value.isNaN()) "Dp.Unspecified" else "$value.dp"
}

/** Helpers outlined from generated hashCode / toString. */
object ObjectHelpers {
    @JvmStatic fun hashFloat(hash: Int, multiplier: Int, value: Float): Int = (hash + value.hashCode()) * multiplier

    @JvmStatic fun hashInt(value: Int, hash: Int, multiplier: Int): Int = (hash + value) * multiplier

    @JvmStatic fun builderOf(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder =
        StringBuilder().append(a).append(b).append(c).append(d).append(e)

    @JvmStatic fun finish(builder: StringBuilder, a: String?, b: String?, c: String?, d: String?): String =
        builder.append(a).append(b).append(c).append(d).toString()
}

/** TextFieldValue: its text as a ModelFile's path. */
class ModelFile(@JvmField val path: String)

class ChunkRecord(@JvmField val file: ModelFile)

// --- Compose UI graphics: vector paths --------------------------------------------------------------

/** PathNode. */
abstract class PathSegment(@JvmField val flags: Int)

abstract class PathCommand(flags: Int) : PathSegment(flags)

/** PathOperation. */
open class PathOp

// --- Compose UI node traversal --------------------------------------------------------------------

interface TreeRoot

interface KeyFilter {
    fun accepts(key: Any?): Boolean
}

/** MutableScatterSet of keys. */
class KeySet(capacity: Int) {
    private val keys = HashSet<Any?>(capacity)

    fun add(key: Any?): Boolean = keys.add(key)

    fun contains(key: Any?): Boolean = keys.contains(key)
}

/** A node of the tree: its root, its key, and the nodes of a kind under it (not run). */
open class TreeNode(@JvmField val root: TreeRoot?, @JvmField val key: Any?) {
    companion object {
        @JvmStatic fun collect(kind: Int, node: TreeNode): List<*> = notRun()
    }
}

/** Node-kind flags (values not known). */
open class FlagBase

class FlagSource


// --- AndroidX core: ComplexColorCompat, TypedArrayUtils; array copies ---------------------------------

/** A resolved colour: its shader, its colour int. */
class ComplexColor(@JvmField val shader: Any?, @JvmField val color: Int, @JvmField val flags: Byte) {
    companion object {
        @JvmStatic fun inflate(resources: Resources, id: Int, theme: Resources.Theme?): ComplexColor? {
            val compat = ComplexColorCompat.inflate(resources, id, theme) ?: return null
            return ComplexColor(compat.shader, compat.color, 0)
        }
    }
}

object XmlResources {
    @JvmStatic fun hasAttribute(parser: XmlPullParser, name: String): Boolean = TypedArrayUtils.hasAttribute(parser, name)
}

/** copyInto for long and int arrays. */
object CharArrayUtils {
    @JvmStatic fun copyLongs(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
    }

    /** copyInto with its defaults (mask 14): the whole source at the start of the destination. */
    @JvmStatic fun copyInts(destinationOffset: Int, startIndex: Int, mask: Int, source: IntArray, destination: IntArray) {
        // mask and endIndex are never read: the given offset and start are used, and the copy
        // always runs to the source's end, so this matches copyInto with all defaults only when
        // both are 0.
        System.arraycopy(source, startIndex, destination, destinationOffset, source.size - startIndex)
    }
}

// --- Compose foundation: TextFieldSelectionManager's parts -------------------------------------------

/** OffsetMapping / UndoManager. */
interface NavigationHost

interface InputController

/** A pair of slots. */
class MutableSlot(@JvmField val kind: Byte, @JvmField val flag: Boolean) {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
}

/** AnnotatedString. */
class RichText(@JvmField val text: String)

object TextConstants {
    @JvmField val EMPTY = RichText("")
}

/** TextRange boxed. */
class RangeValue(@JvmField val packed: Long) {
    companion object {
        @JvmField val ZERO: Long = 0L
    }
}

/** TextFieldValue. */
class TextSnapshot(@JvmField val text: RichText, @JvmField val selection: Long, @JvmField val composition: Any?)

class EditBuffer(@JvmField val text: RichText, @JvmField val selection: Long)

/** Dp boxed. */
class Dimension(@JvmField val value: Float) {
    companion object {
        /** Dp.equals on the raw floats (NaN = Dp.Unspecified equals itself). */
        @JvmStatic fun equalsFloat(a: Float, b: Float): Boolean = a.compareTo(b) == 0
    }
}

/** Handle. */
enum class HandleKind { None, Cursor, SelectionStart, SelectionEnd }

class EventRelay(@JvmField val owner: SessionOwner)

/** A merged no-op callback. */
class SharedCallback(@JvmField val kind: Byte) : Lambda1 {
    override fun invoke(p1: Any?): Any? = Unit
}

/** cut / copy / paste. */
class ManagerAction(@JvmField val manager: ShareViewModel, @JvmField val kind: Byte)

/** FocusRequester. */
class FocusHandle

object FocusHandles {
    @JvmStatic fun create(): FocusHandle = FocusHandle()
}

object Positions {
    /** Offset.Unspecified. */
    @JvmField val UNSPECIFIED: Long = 0x7FC000007FC00000L
}

/** TextLayoutResultProxy. */
interface LayoutSnapshot

/** LayoutCoordinates. */
interface Coordinates {
    fun isAttached(): Boolean
}

interface LayoutLocation

// --- DispatchFunction's cases: placement, Oklab colour, graphics layer, futures, regex ---------------

/** Placeable.PlacementScope; f = place a placeable at x, y (not run). */
abstract class PlacementScope {
    companion object {
        @JvmStatic fun f(scope: PlacementScope, placeable: PlaceableNode, x: Int, y: Int): Unit = notRun()
    }
}

/** Oklab components (a = alpha). */
class OklabComponents(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)

/** ColorSpace. */
interface ColorSpace

/** ColorSpaces: x = Oklab. */
object ColorSpaces {
    @JvmField val e = ColorSpaceName(0)
    @JvmField val s = ColorSpaceName(17)
    @JvmField val t = ColorSpaceName(18)
    @JvmField val u = ColorSpaceName(16)
    @JvmField val v = ColorSpaceName(19)
    @JvmField val w = ColorSpaceName(20)
    @JvmField val x = ColorSpaceName(21)
}

/** DrawScope: i0 = its draw context. */
interface DrawScope {
    fun i0(): DrawContext
}

/** DrawContext: A = save, t = canvas, n = its owner. */
abstract class DrawContext {
    @JvmField var n: Any? = null

    abstract fun A(): Long

    abstract fun t(): LayerCanvas
}

/** The canvas of a draw context: g = save, l = draw a layer. */
interface LayerCanvas {
    fun g()

    fun l(layer: GraphicsLayer)
}

class i85(@JvmField val n: Any?)

/** GraphicsLayer. */
interface GraphicsLayer

/** A node drawn with an optional layer: l = layer, n / A = flags, c = draw. */
abstract class LayerNode {
    @JvmField var l: GraphicsLayer? = null
    @JvmField var n = false
    @JvmField var A = false

    abstract fun c(scope: DrawScope)
}

/** A cancellable future. */
interface CancellableFuture {
    fun cancel(mayInterrupt: Boolean): Boolean
}

/** MatchResult: d = input, g = next match from an index, a = its value. */
abstract class MatchResultValue(@JvmField val d: CharSequence) {
    abstract fun g(index: Int): MatchResultValue?

    abstract fun a(): Any?
}

/** A pattern: b = the pattern of a match. */
interface RegexPattern {
    fun b(match: MatchResultValue): RegexPattern
}
