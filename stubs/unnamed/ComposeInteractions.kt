// Compose foundation interaction names under their short names: Interaction, HoverInteractionEnter / HoverInteractionExit =
// HoverInteraction.Enter / Exit, FocusInteractionFocus / FocusInteractionUnfocus = FocusInteraction.Focus / Unfocus, PressInteraction =
// PressInteraction, PressInteractionPress / PressInteractionRelease / PressInteractionCancel = PressInteraction.Press / Release / Cancel, DragInteractionStart / DragInteractionStop / DragInteractionCancel =
// DragInteraction.Start / Stop / Cancel (an end interaction's a is its start), MutableObjectList =
// MutableObjectList (a = add, k = remove, a / b = items and size), InteractionFlags = the interaction-flags
// holder (b = a MutableIntState, h = set), PressCounterNode = the press-counter node. No job runs them.
package unnamed

/** Interaction. */
interface Interaction

/** PressInteraction. */
interface PressInteraction : Interaction

class HoverInteractionEnter : Interaction

class HoverInteractionExit(@JvmField val a: HoverInteractionEnter) : Interaction

class FocusInteractionFocus : Interaction

class FocusInteractionUnfocus(@JvmField val a: FocusInteractionFocus) : Interaction

class PressInteractionPress(@JvmField val a: Long) : PressInteraction

class PressInteractionRelease(@JvmField val a: PressInteractionPress) : PressInteraction

class PressInteractionCancel(@JvmField val a: PressInteractionPress) : PressInteraction

class DragInteractionStart : Interaction

class DragInteractionStop(@JvmField val a: DragInteractionStart) : Interaction

class DragInteractionCancel(@JvmField val a: DragInteractionStart) : Interaction

/** MutableObjectList. */
class MutableObjectList {
    @JvmField var a: Array<Any?> = arrayOfNulls(16)
    @JvmField var b: Int = 0

    /**
     * add and remove never change a or b, so the list keeps its 16 empty slots and size 0, whereas
     * the library's add appends the element and raises the size.
     */
    fun a(element: Any?): Boolean = notRun()

    fun k(element: Any?): Boolean = notRun()
}

/** The interaction-flags holder. */
interface InteractionFlags {
    val b: IntStateName
}

/** MutableIntState: h = setIntValue. */
interface IntStateName {
    fun h(value: Int): Unit = notRun()
}

/** The press-counter node. */
interface PressCounterNode {
    var O: Boolean
}
