/*
 * UtteranceListener receives the speech engine's callbacks. Start goes straight to the controller,
 * while done and error are posted to the main handler as SpeakTask runnables. SpeakTask reads and
 * clears the controller's lastUtteranceId and speakingState according to its kind. TextChunker's
 * appendChunk packs sentence pieces into chunks of at most the given limit, though a single
 * oversized piece is still added whole.
 */
package unnamed

import android.speech.tts.UtteranceProgressListener
import java.util.regex.Pattern

/**
 * Progress of SpeechController's utterances ("messageId#n"): a start marks its message as the one
 * being read, the end of the last chunk or an error clears it. The work runs on the main looper.
 */
class UtteranceListener(private val controller: SpeechController) : UtteranceProgressListener() {

    override fun onStart(utteranceId: String) {
        // Unlike done and error, start is not posted and runs on the callback's thread.
        controller.speak(utteranceId)
    }

    override fun onDone(utteranceId: String) {
        // Kind 0 changes state only when this id equals the controller's lastUtteranceId.
        controller.mainHandler.post(SpeakTask(controller, utteranceId, 0.toByte()))
    }

    @Deprecated("Deprecated in Java")
    override fun onError(utteranceId: String) {
        // Kind 1 stops the reading as long as one is active.
        controller.mainHandler.post(SpeakTask(controller, utteranceId, 1.toByte()))
    }
}

/**
 * One utterance event on the main looper. Kind 2: the message id (text) is being read; kind 0: an
 * utterance ended, and when it is the last chunk the reading is over; kind 1: an utterance failed,
 * which stops the whole reading.
 */
class SpeakTask(
    private val controller: SpeechController,
    private val text: String,
    private val kind: Byte,
) : Runnable {
    override fun run() {
        // Every kind other than 2 and 0, not only 1, falls into the stop branch.
        when (kind.toInt()) {
            // Nothing is set while lastUtteranceId is null.
            2 -> if (controller.lastUtteranceId != null) controller.speakingState.value = text
            // Earlier chunks end without any effect, and only the last id clears both fields.
            0 -> if (text == controller.lastUtteranceId) {
                controller.lastUtteranceId = null
                controller.speakingState.value = null
            }
            else -> if (controller.lastUtteranceId != null) controller.stop()
        }
    }
}

/** How long text is cut for the speech engine: the sentence-splitting pattern. */
class ChunkConfig(@JvmField val pattern: Pattern)

/** Builds the chunks SpeechController.speakLongText queues, each at most limit characters. */
object TextChunker {
    /** Splits after a sentence end (. ! ? or ellipsis) followed by spaces. */
    @JvmField
    val config = ChunkConfig(Pattern.compile("(?<=[.!?\u2026])\\s+"))

    /**
     * Adds piece to current, after separator when current is not empty; when that would pass limit,
     * current is first flushed (trimmed) into chunks and piece starts the next chunk.
     */
    @JvmStatic
    fun appendChunk(current: StringBuilder, limit: Int, chunks: MutableList<Any?>, piece: String, separator: String) {
        // Example with limit 10: current "Hi." (3 characters), separator of 1 and piece "Bye now."
        // (8 characters) gives 12, so "Hi." is flushed. An empty current always takes the piece,
        // even one longer than limit.
        if (current.isNotEmpty() && current.length + separator.length + piece.length > limit) {
            // The chunk still being built stays in current, because this method never flushes it
            // at the end.
            chunks.add(current.toString().trim())
            current.setLength(0)
        }
        // The first piece of a chunk gets no separator before it.
        if (current.isNotEmpty()) current.append(separator)
        current.append(piece)
    }
}
