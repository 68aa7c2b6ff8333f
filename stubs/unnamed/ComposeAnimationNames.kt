// Compose animation / foundation names that the merged lambdas' library cases use:
// AbstractDraggableNode, DragStartedEvent / DragStoppedEvent / DragCancelledEvent = DragEvent.DragStarted / DragStopped /
// DragCancelled, InfiniteTransition, InfiniteTransitionFrame = its frame lambda, v66.b = the infinite-animation
// policy rejection, FrameClockName = MonotonicFrameClock (withFrameNanos), DragAnimationHolder = a drag / velocity
// animation holder, PointerSample its pointer sample, DragAnimationSpec / DragAnimationScope its spec and scope, VelocityTracker1D,
// TextClassifierHolder = foundation's TextClassifier holder (e = Mutex, f = classifier), TextClassifierFactory its create lambda.
// No job runs them.
package unnamed

import android.view.textclassifier.TextClassifier

/** AbstractDraggableNode. */
interface AbstractDraggableNode {
    val R: ReceiveName?

    fun g1(event: DragStartedEvent): Unit = notRun()

    suspend fun Y0(block: Any?): Unit = notRun()

    fun h1(event: DragStoppedEvent): Unit = notRun()

    fun f1(): Unit = notRun()
}

/** A channel's receive. */
interface ReceiveName {
    suspend fun o(): Any? = notRun()
}

/** DragEvent.DragStarted. */
class DragStartedEvent(@JvmField val a: Long)

/** DragEvent.DragStopped (a = velocity, b = reverse direction). */
class DragStoppedEvent(@JvmField val a: Long, @JvmField val b: Boolean)

/** DragEvent.DragCancelled. */
class DragCancelledEvent

/** InfiniteTransition. */
interface InfiniteTransition

/** InfiniteTransition's frame lambda. */
class InfiniteTransitionFrame(vararg captured: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = notRun()
}

/**
 * The infinite-animation policy rejection (b) and kotlin-reflect's type errors (e, j) merged under
 * one name; the class is also VisualTransformation (VisualTransformation.n = None) as the catalog's search field types it.
 */
open class v66 {
    companion object {
        @JvmStatic fun b(): Unit = notRun()

        @JvmStatic fun e(type: Any?, message: String): Unit = throw UnsupportedOperationException(message + type)

        @JvmStatic fun j(type: Any?, message: String): Unit = throw IllegalArgumentException(message + type)
    }
}

/** MonotonicFrameClock. */
interface FrameClockName {
    suspend fun a(onFrame: Any?): Any? = notRun()
}

/** A drag / velocity animation holder. */
interface DragAnimationHolder {
    val a: ya6State
    val f: ReceiveName
    val e: VelocityTrackerName
    var g: Any?

    suspend fun c(target: Any?, item: Any?): Any? = notRun()

    companion object {
        /** The pending sample of a frame channel, or null. */
        @JvmStatic fun e(frames: Any?): PointerSample? = notRun()
    }
}

interface ya6State {
    fun h(value: Any?): Any? = notRun()

    fun f(value: Any?): Any? = notRun()

    fun i(value: Any?): Any? = notRun()

    fun e(value: Any?): Any? = notRun()
}

interface VelocityTrackerName {
    val n: Any?
    val z: Any?
}

/** A pointer sample: a = packed position, b = time, c = done. */
interface PointerSample {
    val a: Long
    val b: Long
    val c: Boolean

    fun a(other: PointerSample): PointerSample = notRun()
}

interface DragAnimationSpec {
    fun j(value: Any?): Any? = notRun()

    fun f(value: Long): Any? = notRun()
}

interface DragAnimationScope {
    fun a(kind: Int, value: Any?): Any? = notRun()
}

/** VelocityTracker1D. */
interface VelocityTracker1D {
    fun a(timeMillis: Long, value: Float): Unit = notRun()
}

/** Foundation's TextClassifier holder. */
interface TextClassifierHolder {
    val e: MutexName
    val f: TextClassifier?
}

/** A Mutex: a = lock, b = unlock. */
interface MutexName {
    fun a(): Unit = notRun()

    fun b(owner: Any?): Unit = notRun()
}

/** The TextClassifier create lambda. */
class TextClassifierFactory(vararg captured: Any?)
