/*
 * Regenerates an assistant reply in the current chat. It locates the reply, checks that the active
 * model supports the nearest earlier user message's attachments, and resets the reply while
 * keeping earlier answers as history. It then builds a rewrite prompt with document context and
 * either launches generation or, when documents are too large, stores a warning as a new history
 * entry. Model problems surface through the composer's error message and end the call early.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.dorlaza.iachat.domain.model.AttachmentType
import com.dorlaza.iachat.domain.model.DebugTurn
import com.dorlaza.iachat.domain.model.MessagePromptDebug
import com.dorlaza.iachat.domain.model.MessageRole
import com.dorlaza.iachat.ui.chat.ChatViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun regenerateMessage(model: ChatViewModel, messageId: String) {
    val chatId = model.currentChatId.value ?: return
    val messages = model.chatRepository.observeMessages(chatId).first()
    var messageIndex = messages.indexOfFirst { it.id == messageId }
    // An index of 0 is rejected as well as -1 (not found), since a reply at the top has no earlier
    // message to answer.
    if (messageIndex <= 0) {
        return
    }
    val assistantMessage = messages[messageIndex]
    if (assistantMessage.role != MessageRole.ASSISTANT) {
        return
    }
    // Walks backwards from just before the reply so firstOrNull picks the nearest earlier user
    // message, e.g. for [U1, A1, U2, A2], regenerating A2 yields U2.
    val previousTurns = (messageIndex - 1 downTo 0).map { messages[it] }
    val userMessage = previousTurns.firstOrNull { it.role == MessageRole.USER } ?: return
    val activeModelId = model.settings.data.first().activeModelId
    // A missing active model id and a config that is not found both end with the same error.
    val config = if (activeModelId == null) {
        model.composerState.update { it.copy(errorMessage = "Selecciona un modelo activo en Modelos.") }
        return
    } else {
        model.modelRepository.findById(activeModelId)
    }
    if (config == null) {
        model.composerState.update { it.copy(errorMessage = "Selecciona un modelo activo en Modelos.") }
        return
    }
    val modelName = config.name
    val attachments = userMessage.attachments
    val hasImage = attachments.any { it.type == AttachmentType.IMAGE }
    val hasAudio = attachments.any { it.type == AttachmentType.AUDIO }
    // Gathers every missing capability so the error names them all, e.g. image plus audio on a
    // model with neither gives "imágenes ni audio".
    val unsupported = ArrayList<String>()
    if (hasImage && !config.supportsImages) {
        unsupported.add("imágenes")
    }
    if (hasAudio && !config.supportsAudio) {
        unsupported.add("audio")
    }
    if (unsupported.isNotEmpty()) {
        model.composerState.update {
            it.copy(errorMessage = "El modelo \"$modelName\" no soporta ${unsupported.joinToString(" ni ")}.")
        }
        return
    }
    model.analytics.log("message_regenerated", mapOf("model_name" to modelName, "backend" to config.backend.name))
    val history = assistantMessage.history
    val previousAnswer = assistantMessage.text
    // Replies without stored history keep their current text as the single entry; an empty text
    // gives an empty history.
    val historyList = if (history.isEmpty()) {
        if (previousAnswer.isNotEmpty()) listOf(previousAnswer) else emptyList()
    } else {
        assistantMessage.history
    }
    model.composerState.update {
        it.copy(
            input = "",
            streamingText = "",
            activeMessageId = assistantMessage.id,
            isGenerating = true,
            statusText = "Regenerando…",
            errorMessage = null
        )
    }
    val repository = model.chatRepository
    val targetId = assistantMessage.id
    val lastIndex = historyList.size - 1
    // Selects the last history entry, or 0 when the history is empty.
    val selectedIndex = if (lastIndex < 0) 0 else lastIndex
    repository.replaceMessages(targetId, "", historyList, selectedIndex, true, null)

    model.ensureModelLoaded(config.id, hasImage, hasAudio)
    model.engine.stop()

    model.lastRequestKey = null
    // Prompt debug info carries no earlier turns for a regenerated answer.
    val turns = emptyList<PromptTurn>()
    val systemRepeat = model.promptsProvider.fetchPrompts().repeat
    // A blank or missing repeat prompt falls back to a fixed rewrite instruction; otherwise both
    // placeholders are filled with the user's question and the previous answer.
    val promptText = if (systemRepeat.isNullOrBlank()) {
        "Reformula tu respuesta anterior usando otra estructura o enfoque, sin repetir las mismas frases."
    } else {
        systemRepeat
            .replace("{{previous_question}}", userMessage.text)
            .replace("{{previous_answer}}", previousAnswer)
    }
    val attachmentsAll = userMessage.attachments
    val documents = attachmentsAll.filter { it.type == AttachmentType.DOCUMENT }
    // Only document attachments feed the context builder, bounded by the model's maxTokens; images
    // and audio are read separately below.
    val documentContext = model.buildDocumentContext(promptText, documents, chatId, config.maxTokens, config.name)
    when (documentContext) {
        is PromptResultOk -> {
            val prompt = documentContext.prompt
            val images = ArrayList<ByteArray>()
            for (attachment in attachmentsAll) {
                if (attachment.type == AttachmentType.IMAGE) {
                    // Attachments whose read fails are skipped, so the prompt can carry fewer
                    // images than the message has.
                    val bytes = model.attachmentStore.read(attachment.path).getOrNull()
                    if (bytes != null) {
                        images.add(bytes)
                    }
                }
            }
            val promptImageBytes = images
            val audios = ArrayList<ByteArray>()
            for (attachment in attachmentsAll) {
                if (attachment.type == AttachmentType.AUDIO) {
                    val bytes = model.attachmentStore.read(attachment.path).getOrNull()
                    if (bytes != null) {
                        audios.add(bytes)
                    }
                }
            }
            val promptAudioBytes = audios

            var system: String? = model.promptsProvider.fetchPrompts().system
            if (system.isNullOrBlank()) {
                system = null
            }
            val debugTurns = turns.map { DebugTurn(if (it.isUser) "USER" else "ASSISTANT", it.text) }
            val debug = MessagePromptDebug(system, debugTurns, prompt, true)
            val assistantId = assistantMessage.id
            val streaming = model.isStreamingModel(config)
            // Generation runs in its own coroutine, so this function returns without waiting for
            // the reply.
            model.viewModelScope.launch {
                model.generateReply(
                    prompt,
                    promptImageBytes,
                    promptAudioBytes,
                    config,
                    debug,
                    streaming,
                    true,
                    historyList,
                    assistantId
                )
            }
        }
        is DocumentTooLargeResult -> {
            val warning = model.buildContextWarning(documentContext)
            // The warning goes after the existing history and is selected at index
            // historyList.size, e.g. two earlier answers put it at index 2.
            val list = historyList + warning
            model.chatRepository.replaceMessages(assistantMessage.id, warning, list, historyList.size, false, null)
            // The composer leaves the generating state here because no generation was launched.
            model.composerState.update {
                it.copy(
                    input = "",
                    streamingText = "",
                    activeMessageId = null,
                    isGenerating = false,
                    statusText = null
                )
            }
        }
    }
}
