// Compose material ripple and animation names under their short names: of = RippleNode /
// StateLayer (Y = focused state, S = has-pressed flag, U0 = press handler, T = pending presses,
// V = active interactions, P = RippleAlpha provider, W = newest interaction, U = the state-layer
// Animatable, L = the interaction source), RippleAlpha (b / c / d = focused / hovered /
// dragged parts: FocusedAlphaPart / HoveredAlphaPart / DraggedAlphaPart), TweenSpec, Easings.b = LinearEasing, TweenDefaults.a = the default
// tween, AnimationSpec, Animatable (a = animateTo with its mask, d = value, f = snapTo,
// c.z = the current value), Animatables.a = Animatable(0f), PackedOffset = Offset (a = packed bits), RippleAnimationState / RippleAnimationStatus /
// RippleHolder / FloatConverter = a ripple animation state, its status enum, its holder and the Float converter.
// No job runs them.
package unnamed

/** RippleNode / StateLayer. */
interface of {
    val Y: ComposeMutableState
    val S: Boolean
    val T: PendingPressesName
    val V: MutableList<Any?>
    val P: Function0<Any?>
    var W: Any?
    val U: Animatable
    val L: InteractionSourceName

    fun U0(interaction: PressInteraction): Unit = notRun()
}

interface PendingPressesName {
    fun a(interaction: Any?): Any? = notRun()
}

/** MutableInteractionSource: a = its interactions flow. */
interface InteractionSourceName {
    val a: Any?
}

/** RippleAlpha. */
interface RippleAlpha {
    val b: Any?
    val c: Any?
    val d: Any?
}

class FocusedAlphaPart

class HoveredAlphaPart

class DraggedAlphaPart

/** AnimationSpec. */
interface AnimationSpec

/** TweenSpec(durationMillis, delay, easing). */
class TweenSpec(@JvmField val durationMillis: Int = 300, @JvmField val delay: Int = 0, @JvmField val easing: Any? = null) : AnimationSpec

object Easings {
    /**
     * LinearEasing is null here, not an easing that returns its input fraction unchanged.
     */
    @JvmField val b: Any? = null
}

object TweenDefaults {
    /**
     * Duration 300 and delay 0 match Compose's tween(), but here the easing is null where Compose
     * uses FastOutSlowInEasing.
     */
    @JvmField val a: AnimationSpec = TweenSpec()
}

/** Offset, packed into a Long. */
class PackedOffset(@JvmField val a: Long)

/** Animatable. */
open class Animatable(initialValue: Any?, converter: Any?, visibilityThreshold: Any?, mask: Int) {
    lateinit var c: FloatAnimationState

    fun d(): Any? = notRun()

    fun f(value: Any?): Any? = notRun()

    companion object {
        /** animateTo with its default mask. */
        @JvmStatic fun a(
            animatable: Animatable,
            targetValue: Float,
            spec: Any?,
            initialVelocity: Any?,
            block: Any?,
            continuation: Any?,
            mask: Int,
        ): Any? = notRun()
    }
}

/** AnimationState: z = its value. */
interface AnimationStateName {
    val z: Any?
}

/** Animatable(initialValue). */
object Animatables {
    @JvmStatic fun a(initialValue: Float): Animatable = notRun()
}

/** Float's TwoWayConverter: C.b = convertFromVector. */
object FloatConverter {
    /** A selection modifier. */
    @JvmStatic fun E(modifier: ComposeModifier, element: Any?): ComposeModifier = modifier

    /** Matrix helpers: I = preTranslate, X = setFrom, H = preTransform. */
    @JvmStatic fun I(matrix: FloatArray, x: Float, y: Float, temp: FloatArray): Unit = notRun()

    @JvmStatic fun X(matrix: android.graphics.Matrix, values: FloatArray): Unit = notRun()

    @JvmStatic fun H(matrix: FloatArray, other: FloatArray): Unit = notRun()

    @JvmField val C: ConverterName = object : ConverterName {
        override val b: Function1<Any?, Any?> = { notRun() }
    }
}

interface ConverterName {
    val b: Function1<Any?, Any?>
}

/** A ripple animation state. */
interface RippleAnimationState {
    var c: RippleAnimationStatus
    var b: Animatable
    val a: Any?
}

enum class RippleAnimationStatus { Interrupted, Unchanged }

/** The holder of a ripple animation: d = release, n = its lock. */
interface RippleHolder {
    val n: Any

    fun d(): Unit = notRun()
}
