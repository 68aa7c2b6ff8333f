// Compose runtime state under short names: StateValue = State, ComposeMutableState = MutableState, MutableLongState
// (g = getLongValue, h = setLongValue). The UI stand-in's state objects implement them; the app's
// own cases of ShareSuspendLambda (audio position polling, text loading) read and write them.
package unnamed

/** State (read-only). */
interface StateValue {
    val value: Any?
}

/** MutableState. */
interface ComposeMutableState : StateValue, ReadableState {
    override var value: Any?
}

/** MutableLongState. */
interface MutableLongState {
    fun g(): Long

    fun h(value: Long)
}
