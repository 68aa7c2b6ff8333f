/*
 * Runs when a streamed reply's channel closes, and ends the engine's work on that reply.
 */
package unnamed

import com.google.ai.edge.litertlm.Conversation

/**
 * A merged block: its kind picks what [first] and [second] hold. Kind 6 is the close handler of a
 * streamed reply (sendChatMessage): [first] is the [LiteRtEngineManager], [second] the
 * conversation; when the reply's channel closes it stops the reply if still running and clears
 * the loading flag. Only that kind is written here.
 */
class InferenceBlock(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    private val kind: Byte,
) : () -> Unit {

    override fun invoke() {
        // The try swallows any failure of cancelProcess, so the loading flag on the next line is
        // still cleared when cancelling throws.
        try { (second as Conversation).cancelProcess() } catch (_: Throwable) {}
        (first as LiteRtEngineManager).loadingState.value = false
    }
}
