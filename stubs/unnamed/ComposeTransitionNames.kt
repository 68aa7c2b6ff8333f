// Compose animation-core and runtime names under invented names, used by ChatCoroutineLambda's
// library cases: SeekableTransition = SeekableTransitionState, TransitionController = Transition,
// SeekAnimation = SeekingAnimationState, FloatVector = AnimationVector1D, frameClockOf =
// monotonicFrameClock, SnapshotReader / ObserverRegistry / ObserverHandle = snapshotFlow's read
// observer and apply-observer handle, throwIllegalState = error(); DrawerController / DrawerPosition
// = Material3 DrawerState / DrawerValue. No job runs them.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.Mutex

/** SeekableTransitionState. */
interface SeekableTransition {
    val targetValueState: ComposeMutableState
    val currentValueState: ComposeMutableState
    val fractionState: FloatStateValue
    val mutex: Mutex
    val committedTarget: Any?
    val lastFrameNanos: Long
    val frameCallback: Any?
    val durationNanos: Long
    var seekAnimation: SeekAnimation?

    fun endAnimations(): Unit = notRun()

    fun setFraction(fraction: Float): Unit = notRun()

    fun setCurrentValue(value: Any?): Unit = notRun()

    suspend fun awaitNextFrame(): Unit = notRun()

    suspend fun awaitPendingSeek(): Unit = notRun()

    suspend fun animateFraction(): Unit = notRun()

    fun settle(): Unit = notRun()

    companion object {
        @JvmField val ZERO_VECTOR: FloatVector = FloatVector(0f)
        @JvmField val TARGET_VECTOR: FloatVector = FloatVector(1f)
    }
}

/** MutableFloatState. */
interface FloatStateValue {
    val floatValue: Float
}

/** Transition. */
interface TransitionController {
    fun updateTarget(target: Any?): Unit = notRun()

    fun setPlayTime(playTimeNanos: Long): Unit = notRun()

    fun onTransitionEnd(): Unit = notRun()
}

/** SeekingAnimationState. */
class SeekAnimation {
    @JvmField var velocitySpec: VelocitySpecName? = null
    @JvmField var progressNanos: Long = 0L
    @JvmField var durationNanos: Long = 0L
    @JvmField var initialValue: FloatVector = FloatVector(0f)
    @JvmField var initialVelocity: FloatVector? = null
    @JvmField var isComplete: Boolean = false
    @JvmField var startFraction: Float = 0f
    @JvmField var remainingNanos: Long = 0L
}

interface VelocitySpecName {
    fun velocityAt(playTimeNanos: Long, initialValue: Any?, targetValue: Any?, initialVelocity: Any?): Any? = notRun()
}

/** AnimationVector1D. */
class FloatVector(@JvmField var value: Float) {
    /**
     * The index is ignored and the value is always written; Compose's AnimationVector1D only
     * writes when the index is 0.
     */
    fun update(value: Float, index: Int) {
        this.value = value
    }
}

/** monotonicFrameClock. */
fun frameClockOf(context: CoroutineContext): FrameAwaiter = notRun()

interface FrameAwaiter {
    suspend fun awaitFrame(onFrame: Any?): Any? = notRun()
}

/** The snapshot read observer of snapshotFlow. */
class SnapshotReader(kind: Int, flag: Boolean) {
    @JvmField var registration: Any? = null

    fun read(changes: Any?, block: () -> Any?): Any? = notRun()
}

/** The apply-observer registration. */
class ObserverRegistry

/** The apply-observer handle. */
interface ObserverHandle {
    fun unregister(changes: Any?): Unit = notRun()

    fun dispose(): Unit = notRun()
}

fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)

/** Material3 DrawerState: open or closed, in renderer state so a change re-draws the screen (no animation). */
class DrawerController(initial: DrawerPosition = DrawerPosition.Closed) {
    private val state = StandInState(initial)

    val currentValue: DrawerPosition get() = state.value as DrawerPosition

    val isOpen: Boolean get() = currentValue == DrawerPosition.Open

    val openAnimationSpec: Any? get() = null

    // Sets the value at once and returns without suspending; Material3's DrawerState.animateTo
    // suspends until the animation to the target ends.
    suspend fun animateTo(target: DrawerPosition, spec: Any?) {
        state.value = target
    }

    suspend fun open() = animateTo(DrawerPosition.Open, null)

    suspend fun close() = animateTo(DrawerPosition.Closed, null)
}

/** Material3 DrawerValue. */
enum class DrawerPosition { Closed, Open }
