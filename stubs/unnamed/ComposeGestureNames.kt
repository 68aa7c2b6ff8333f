// Compose foundation / UI names under short names that MultiSuspendLambda's and
// ShareSuspendLambda's library cases use: GesturePointerScope / GestureRunner.a = a pointer-input scope and its gesture
// runner, ScrollableStateHolder = ScrollableState (a.g = scroll with a MutatePriority), MutatePriority = MutatePriority, DraggableNodeImpl =
// the draggable node (o0.c = drag by), DragOffsetHelper.f = the signed drag offset, ScrollableNode = the scrollable node
// (n = isScrollInProgress, s / r = its state and scope), ScrollableScrollLambda = its scroll lambda, BringIntoViewRequester =
// BringIntoViewRequester (a = bringIntoView), RectValue = Rect, RippleInteractionCollector = the ripple's interaction collector,
// IndicationNode / IndicationScope = the hover/focus indication node and its scope. No job runs them.
package unnamed

/** A pointer-input scope. */
interface GesturePointerScope

/** Runs a gesture block in a pointer-input scope. */
object GestureRunner {
    @JvmStatic fun a(scope: GesturePointerScope, block: Any?, continuation: Any?): Any? = notRun()
}

/** ScrollableState holder. */
interface ScrollableStateHolder {
    val a: ScrollableName
}

interface ScrollableName {
    fun g(priority: MutatePriority, block: Any?, continuation: Any?): Any? = notRun()
}

/** MutatePriority. */
enum class MutatePriority { Default, UserInput, PreventUserInput }

/** The draggable node. */
interface DraggableNodeImpl {
    val o0: DragTargetName
}

interface DragTargetName {
    fun c(offset: Any?, flag: Boolean, continuation: Any?): Any? = notRun()
}

object DragOffsetHelper {
    @JvmStatic fun f(velocity: Long, sign: Float): Any? = notRun()
}

/** The scrollable node. */
interface ScrollableNode {
    val n: BooleanStateName
    val s: Any?
    val r: Any?
}

/** A Compose state set through its short-named setter. */
interface BooleanStateName {
    fun setValue(value: Boolean): Unit = notRun()
}

/**
 * The five arguments are dropped and the class has no body, unlike the library's lambda, which
 * captures them to run later.
 */
class ScrollableScrollLambda(priority: MutatePriority, target: Any?, block: Any?, scope: Any?, completion: Any?)

/** BringIntoViewRequester. */
interface BringIntoViewRequester {
    fun a(rect: RectValue?, continuation: Any?): Any? = notRun()
}

/** Rect(left, top, right, bottom). */
class RectValue(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float) {
    companion object {
        /** Rect.Zero. */
        @JvmField val e = RectValue(0f, 0f, 0f, 0f)
    }
}

class RippleInteractionCollector(owner: Any?, scope: Any?, kind: Byte)

/** The hover/focus indication node. */
interface IndicationNode {
    val V: IndicationHandlerName
}

interface IndicationHandlerName {
    val c: FlagsName
}

interface FlagsName {
    fun a(flag: Int, value: Boolean): Unit = notRun()
}

/** Also MutableInteractionSource, as the catalog's search field makes it (no interactions are kept). */
open class IndicationScope {
    /**
     * Always null, and nothing emitted is kept, while a real MutableInteractionSource's
     * interactions flow delivers each emitted interaction to its collectors.
     */
    open val a: Any? get() = null
}
