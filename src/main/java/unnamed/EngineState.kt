/*
 * Four load phases. Every phase except Idle names its model, and Error adds a message.
 */
package unnamed

/** Load state of the on-device engine, keyed by model name. */
sealed class EngineState {
    object Idle : EngineState()

    data class Loading(val modelName: String) : EngineState()

    data class Ready(val modelName: String) : EngineState()

    data class Error(val modelName: String, val message: String) : EngineState()
}
