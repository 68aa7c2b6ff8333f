// Compose foundation interaction names under their short names: Interaction, ve2 / we2 =
// HoverInteraction.Enter / Exit, b32 / c32 = FocusInteraction.Focus / Unfocus, PressInteraction =
// PressInteraction, hq4 / iq4 / gq4 = PressInteraction.Press / Release / Cancel, el1 / fl1 / dl1 =
// DragInteraction.Start / Stop / Cancel (an end interaction's a is its start), MutableObjectList =
// MutableObjectList (a = add, k = remove, a / b = items and size), InteractionFlags = the interaction-flags
// holder (b = a MutableIntState, h = set), PressCounterNode = the press-counter node. No job runs them.
package unnamed

/** Interaction. */
interface Interaction

/** PressInteraction. */
interface PressInteraction : Interaction

class ve2 : Interaction

class we2(@JvmField val a: ve2) : Interaction

class b32 : Interaction

class c32(@JvmField val a: b32) : Interaction

class hq4(@JvmField val a: Long) : PressInteraction

class iq4(@JvmField val a: hq4) : PressInteraction

class gq4(@JvmField val a: hq4) : PressInteraction

class el1 : Interaction

class fl1(@JvmField val a: el1) : Interaction

class dl1(@JvmField val a: el1) : Interaction

/** MutableObjectList. */
class MutableObjectList {
    @JvmField var a: Array<Any?> = arrayOfNulls(16)
    @JvmField var b: Int = 0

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
