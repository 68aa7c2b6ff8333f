/*
 * Sends one chat turn to the engine's conversation from a producer of ReplyChunk. Images, then
 * audio, then non-blank text form the message; the loading flag is raised and the message is sent
 * with a MessageCallback, after which the producer suspends in awaitClose with an InferenceBlock.
 * Without a conversation, or when sending throws, one final error ReplyChunk is sent and the
 * channel closed.
 */
package unnamed

import com.google.ai.edge.litertlm.Content
import com.google.ai.edge.litertlm.Contents
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableStateFlow

suspend fun ProducerScope<ReplyChunk>.sendChatMessage(engine: LiteRtEngineManager, images: List<ByteArray>, audios: List<ByteArray>, text: String, enableThinking: Boolean ) {
    val loadingState: MutableStateFlow<Boolean> = engine.loadingState
    val conversation = engine.conversation
    if (conversation == null) {
        trySend(ReplyChunk("", null, "Modelo no cargado", true))
        close(null)
        return
    }
    val contents = mutableListOf<Content>()
    for (image in images) {
        contents.add(Content.ImageBytes(image))
    }
    for (audio in audios) {
        contents.add(Content.AudioBytes(audio))
    }

    if (!text.isBlank()) {
        contents.add(Content.Text(text))
    }

    loadingState.value = true
    val callback = MessageCallback(this, engine, 1)
    // The enable_thinking option is passed only when engine.modelLoaded is true; otherwise an
    // empty map is sent.
    val options = if (engine.modelLoaded) java.util.Collections.singletonMap("enable_thinking", enableThinking) else emptyMap()

    try {
        conversation.sendMessageAsync(Contents.of( contents), callback, options)
    } catch (t: Throwable) {
        loadingState.value = false
        val errorMsg = t.message ?: ""
        // A template failure is matched case-sensitively and replaced by fixed advice; other
        // errors keep their message, or a default when it is blank.
        val friendlyMsg = if (errorMsg.contains("Failed to apply template", false)) {
            "Este modelo se descargó para una versión anterior de la app y ya no es compatible. Ve a Modelos, bórralo y vuelve a descargarlo."
        } else {
            errorMsg.ifBlank { "Error al iniciar inferencia" }
        }
        trySend(ReplyChunk("", null, friendlyMsg, true))
        close(t)
        return
    }

    val closeBlock = InferenceBlock(engine, conversation, 6)

    awaitClose(closeBlock)
}
