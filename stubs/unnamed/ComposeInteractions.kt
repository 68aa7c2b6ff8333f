// Compose foundation interaction names under their short names: uq2 = Interaction, ve2 / we2 =
// HoverInteraction.Enter / Exit, b32 / c32 = FocusInteraction.Focus / Unfocus, jq4 =
// PressInteraction, hq4 / iq4 / gq4 = PressInteraction.Press / Release / Cancel, el1 / fl1 / dl1 =
// DragInteraction.Start / Stop / Cancel (an end interaction's a is its start), u24 =
// MutableObjectList (a = add, k = remove, a / b = items and size), di3 = the interaction-flags
// holder (b = a MutableIntState, h = set), c96 = the press-counter node. No job runs them.
package unnamed

/** Interaction. */
interface uq2

/** PressInteraction. */
interface jq4 : uq2

class ve2 : uq2

class we2(@JvmField val a: ve2) : uq2

class b32 : uq2

class c32(@JvmField val a: b32) : uq2

class hq4(@JvmField val a: Long) : jq4

class iq4(@JvmField val a: hq4) : jq4

class gq4(@JvmField val a: hq4) : jq4

class el1 : uq2

class fl1(@JvmField val a: el1) : uq2

class dl1(@JvmField val a: el1) : uq2

/** MutableObjectList. */
class u24 {
    @JvmField var a: Array<Any?> = arrayOfNulls(16)
    @JvmField var b: Int = 0

    fun a(element: Any?): Boolean = notRun()

    fun k(element: Any?): Boolean = notRun()
}

/** The interaction-flags holder. */
interface di3 {
    val b: IntStateName
}

/** MutableIntState: h = setIntValue. */
interface IntStateName {
    fun h(value: Int): Unit = notRun()
}

/** The press-counter node. */
interface c96 {
    var O: Boolean
}
