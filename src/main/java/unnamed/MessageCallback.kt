/*
 * Feeds the engine's streaming callbacks into a reply channel, and also serves as a no-argument
 * click handler. During a reply, each message becomes one chunk. Done or error clears the engine's
 * loading flag before the channel closes.
 */
package unnamed

import com.google.ai.edge.litertlm.Message
import kotlinx.coroutines.channels.ProducerScope
import java.util.concurrent.CancellationException
import com.google.ai.edge.litertlm.MessageCallback as LiteRtMessageCallback

/**
 * A merged callback class: its kind picks what [next] and [value] hold. Kind 1, built by
 * sendChatMessage, is the engine's streaming callback: [next] is the reply's channel and [value]
 * the [LiteRtEngineManager]. As a Function0 (kinds 0 to 2, built by MessageBubble) [next] is a
 * Function1 of the chat screen and [value] the message it is given.
 */
class MessageCallback(
    @JvmField var next: Any?,
    @JvmField var value: Any?,
    private val kind: Byte,
) : LiteRtMessageCallback, Function0<Any?> {

    /** Gives the message to the screen's callback. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        (next as Function1<Any?, Any?>).invoke(value)
        // The Function0 result is Unit, whatever the screen's callback returned.
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private val channel get() = next as ProducerScope<ReplyChunk>
    private val engine get() = value as LiteRtEngineManager

    /** Each emission goes out as one chunk of text. */
    override fun onMessage(message: Message) {
        // trySend never suspends inside the engine callback. If the channel is closed or full, the
        // chunk is dropped, and the result goes unchecked.
        channel.trySend(ReplyChunk(message.toString(), null, null, false))
    }

    override fun onDone() {
        engine.loadingState.value = false
        // Closing with no cause ends collection normally.
        channel.close(null)
    }

    /** A stop ends the stream normally; any other failure is sent as an error, then closes it. */
    override fun onError(throwable: Throwable) {
        engine.loadingState.value = false
        // On the JVM this is the class that coroutine cancellation uses, so a stop sends no error
        // chunk.
        if (throwable is CancellationException) {
            channel.close(null)
            return
        }
        // The error chunk is sent before the close so collectors still receive it. Closing with
        // the throwable then makes collection end with that exception.
        channel.trySend(ReplyChunk("", null, throwable.message ?: "Error en la inferencia", true))
        channel.close(throwable)
    }
}
