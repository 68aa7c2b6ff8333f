// Compose runtime state under short names: ew5 = State, k34 = MutableState, th4 = MutableLongState
// (g = getLongValue, h = setLongValue). The UI stand-in's state objects implement them; the app's
// own cases of SuspendStateMachine2 (audio position polling, text loading) read and write them.
package unnamed

/** State (read-only). */
interface ew5 {
    val value: Any?
}

/** MutableState. */
interface k34 : ew5, ReadableState {
    override var value: Any?
}

/** MutableLongState. */
interface th4 {
    fun g(): Long

    fun h(value: Long)
}
