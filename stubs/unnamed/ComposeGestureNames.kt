// Compose foundation / UI names under their short names that MultiSuspendLambda's and
// SuspendStateMachine2's library cases use: wf3 / zm4.a = a pointer-input scope and its gesture
// runner, v84 = ScrollableState (a.g = scroll with a MutatePriority), u34 = MutatePriority, ke5 =
// the draggable node (o0.c = drag by), am6.f = the signed drag offset, dr5 = the scrollable node
// (n = isScrollInProgress, s / r = its state and scope), a44 = its scroll lambda, y30 =
// BringIntoViewRequester (a = bringIntoView), j05 = Rect, xc = the ripple's interaction collector,
// uy5 / g24 = the hover/focus indication node and its scope. No job runs them.
package unnamed

/** A pointer-input scope. */
interface wf3

/** Runs a gesture block in a pointer-input scope. */
object zm4 {
    @JvmStatic fun a(scope: wf3, block: Any?, continuation: Any?): Any? = notRun()
}

/** ScrollableState holder. */
interface v84 {
    val a: ScrollableName
}

interface ScrollableName {
    fun g(priority: u34, block: Any?, continuation: Any?): Any? = notRun()
}

/** MutatePriority. */
enum class u34 { Default, UserInput, PreventUserInput }

/** The draggable node. */
interface ke5 {
    val o0: DragTargetName
}

interface DragTargetName {
    fun c(offset: Any?, flag: Boolean, continuation: Any?): Any? = notRun()
}

object am6 {
    @JvmStatic fun f(velocity: Long, sign: Float): Any? = notRun()
}

/** The scrollable node. */
interface dr5 {
    val n: BooleanStateName
    val s: Any?
    val r: Any?
}

/** A Compose state set through its short-named setter. */
interface BooleanStateName {
    fun setValue(value: Boolean): Unit = notRun()
}

class a44(priority: u34, target: Any?, block: Any?, scope: Any?, completion: Any?)

/** BringIntoViewRequester. */
interface y30 {
    fun a(rect: j05?, continuation: Any?): Any? = notRun()
}

/** Rect(left, top, right, bottom). */
class j05(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float) {
    companion object {
        /** Rect.Zero. */
        @JvmField val e = j05(0f, 0f, 0f, 0f)
    }
}

class xc(owner: Any?, scope: Any?, kind: Byte)

/** The hover/focus indication node. */
interface uy5 {
    val V: IndicationHandlerName
}

interface IndicationHandlerName {
    val c: FlagsName
}

interface FlagsName {
    fun a(flag: Int, value: Boolean): Unit = notRun()
}

/** Also MutableInteractionSource, as the catalog's search field makes it (no interactions are kept). */
open class g24 {
    open val a: Any? get() = null
}
