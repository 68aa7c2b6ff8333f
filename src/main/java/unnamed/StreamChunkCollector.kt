/*
 * Collects the streamed reply chunks of one message. Content and reasoning build up in shared
 * builders and Ref holders, and after each chunk the visible answer, throughput stats and composer
 * text are published to the view model's state flows. Because the Ref state carries over between
 * chunks, chunks must be processed in order.
 */
package unnamed

import com.dorlaza.iachat.ui.chat.ChatViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class StreamChunkCollector(
    val errorHolder: Ref.ObjectRef<Any?>,
    val contentBuilder: StringBuilder,
    val answerHolder: Ref.ObjectRef<Any?>,
    val thinkingEnabled: Boolean,
    val chatModel: ChatViewModel,
    val timingState: Ref.BooleanRef,
    val firstTokenTime: Ref.ObjectRef<Any?>,
    val lastSaveTime: Ref.LongRef,
    scope: CoroutineScope,
    val reasoningBuilder: StringBuilder,
    val startTime: Long,
    val messageId: String
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        processChunk(value as ReplyChunk)
    }

    suspend fun processChunk(chunk: ReplyChunk) {
        val error = chunk.error
        val content = chunk.content
        // A later error replaces an earlier one, and a chunk without an error leaves the holder as
        // it was.
        if (error != null) errorHolder.element = error
        if (content.length > 0) contentBuilder.append(content)
        val reasoning = chunk.reasoning
        if (reasoning != null) reasoningBuilder.append(reasoning)

        val answer: String
        // A leading <think> is dropped and the text is split at the first </think>. For example,
        // "<think>plan</think>\n Hi" gives the answer "Hi". Without the closing tag the answer
        // stays empty.
        if (thinkingEnabled) {
            val full = contentBuilder.toString()
            var text = full
            if (text.startsWith("<think>")) {
                text = text.removePrefix("<think>")
            }
            val indexOf = text.indexOf("</think>")
            val pair = if (indexOf >= 0) {
                val thought = text.substring(0, indexOf)
                // The 8 is the length of "</think>".
                val end = indexOf + 8
                val reply = text.substring(end).trim('\n', '\r', ' ', '\t')
                Pair(thought, reply)
            } else {
                Pair(text, "")
            }
            answer = pair.second
        } else {
            answer = contentBuilder.toString()
        }

        answerHolder.element = answer

        // The first non-empty answer stamps the first-token time, and it does so only once.
        if (!timingState.element && answer.length > 0) {
            timingState.element = true
            firstTokenTime.element = ChatViewModel.nowMillis()
        }

        val firstToken = firstTokenTime.element as Long?
        if (firstToken != null) {
            // Tokens are estimated as characters divided by 3.5, with a minimum of 1, so 35
            // characters count as 10 tokens.
            val tokens = Math.max(1, ((answerHolder.element as String).length / 3.5).toInt())
            val now = ChatViewModel.nowMillis()
            val elapsed = now - firstToken
            val statsState = chatModel.generationStats
            while (true) {
                val cur = statsState.value
                // Throughput is only recomputed after 250 ms, so 10 tokens over 500 ms give 20
                // tokens per second. Before that, the previous value is kept.
                val tps = if (elapsed >= 250L) {
                    tokens * 1000.0 / elapsed
                } else {
                    cur.generationTps
                }
                val next = cur.copy(
                    loading = GenerationPhase.Decode,
                    ttftMs = firstToken - startTime,
                    generationTps = tps,
                    generatedTokens = tokens
                )
                if (statsState.compareAndSet(cur, next)) break
            }
        }

        val composerState = chatModel.composerState
        while (true) {
            val cur = composerState.value
            val displayText = answerHolder.element as String
            // Reasoning text is published only when thinking mode is off.
            val reasoningSnapshot = if (thinkingEnabled) "" else reasoningBuilder.toString()
            // An existing streaming id is kept, and the status text is cleared once the first
            // token is seen.
            val next = cur.copy(
                responseText = displayText,
                reasoningText = reasoningSnapshot,
                streamingMessageId = cur.streamingMessageId ?: messageId,
                statusText = if (timingState.element) null else cur.statusText
            )
            if (composerState.compareAndSet(cur, next)) break
        }

        val saveTime = ChatViewModel.nowMillis()
        // Saves are throttled to one every 600 ms and skipped while the answer is empty. A failed
        // save still advances lastSaveTime.
        if (saveTime - lastSaveTime.element < 600L) return
        if ((answerHolder.element as CharSequence).length <= 0) return
        try {
            (chatModel.chatRepository as ChatDataSource).updateMessage(messageId, answerHolder.element as String, true)
        } catch (e: Throwable) {
            // a failed save is ignored
        }
        lastSaveTime.element = saveTime
    }
}
