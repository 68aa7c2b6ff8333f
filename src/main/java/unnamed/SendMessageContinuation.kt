/*
 * Runs one send of the user's text in a chat. It first checks that an active model is configured
 * and stores the user message. If the model cannot read the attached images or audio, it posts a
 * warning in the chat and stops. Otherwise it adds an empty streaming assistant bubble, waits for
 * document processing, loads the model, builds the prompt history and the document context, reads
 * the attachment bytes, and launches SendMessageBlock in the view model's scope. The composer
 * state flow gets a new status text at each stage. The two later early exits reset its sending
 * fields.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.dorlaza.iachat.data.remote.PromptsDto
import com.dorlaza.iachat.domain.model.AttachmentType
import com.dorlaza.iachat.domain.model.DebugTurn
import com.dorlaza.iachat.domain.model.MediaAttachment
import com.dorlaza.iachat.domain.model.MessagePromptDebug
import com.dorlaza.iachat.domain.model.MessageRole
import com.dorlaza.iachat.ui.chat.ChatViewModel
import java.util.Locale
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

/**
 * Holds only the view model and the raw input. Each call to run reads the repositories, analytics
 * and composer state through model. Because run suspends, it must be called from a coroutine.
 */
class SendMessageContinuation(
    private val model: ChatViewModel,
    private val userInput: String
) {

    suspend fun run() {
        val chatRepository: ChatRepository = model.chatRepository
        val analytics: AnalyticsLogger = model.analytics
        val composer: MutableStateFlow<ComposerState> = model.composerState
        val sendMessage: String = userInput

        // Modelo activo según los ajustes.
        val appSettings = model.settingsRepository.flow.first()
        val activeModelId = appSettings.activeModelId
        // Settings are null when no active id is stored or when the repository finds no model for
        // that id. Both cases end at the next check, before anything is stored. The composer input
        // and attachments are left in place, so the user can pick a model and send again.
        val settings: ModelSettings? =
            if (activeModelId == null) null else model.modelRepository.getModel(activeModelId)

        if (settings == null) {
            composer.update {
                it.copy(
                    errorText = "Selecciona un modelo activo en la pantalla de Modelos."
                )
            }
            return
        }

        val chatId = model.getOrCreateChatId()
        // The user message uses this instant. The warning, notice and reply bubbles use it plus
        // one, so they order after it: user at 1000 gives 1001.
        val userMessageTimestamp = Clock.System.now().toEpochMilliseconds()
        // Attachments must be captured here, because the later composer updates replace them with
        // an empty list.
        val attachments: List<MediaAttachment> = composer.value.attachments
        val hasImage: Boolean = attachments.any { it.type == AttachmentType.IMAGE }
        val hasAudio: Boolean = attachments.any { it.type == AttachmentType.AUDIO }
        val documents: List<MediaAttachment> = attachments.filter { it.type == AttachmentType.DOCUMENT }

        // Añade un mensaje del usuario a la lista de mensajes.
        val userMessage = MessageGroup(
            id = "u_" + Random.nextLong().toString(16),
            chatId = chatId,
            role = MessageRole.USER,
            text = sendMessage,
            attachments = attachments,
            timestamp = userMessageTimestamp
        )
        // The user message is stored before the attachment check, so it stays in the chat even
        // when only a warning follows it.
        chatRepository.add(userMessage)

        // Registra el envío del mensaje en los logs.
        analytics.log(
            name = "message_sent",
            params = emptyMap<String, Any>()
                .plus(Pair("model_name", settings.name))
                .plus(Pair("backend", settings.backend.name))
                .plus(Pair("has_attachment", attachments.isNotEmpty()))
                .plus(Pair("attachment_count", attachments.size))
                .plus(Pair(
                    "attachment_types",
                    attachments.map { it.type.name.lowercase(Locale.ROOT) }.distinct().sorted().joinToString(",")
                ))
        )

        // Validar que el modelo pueda interpretar los adjuntos
        val unsupported = buildList {
            // Only images and audio are checked; documents pass through. With both types
            // unsupported, the warning lists "imágenes ni audio".
            if (hasImage && !settings.supportsImages) add("imágenes")
            if (hasAudio && !settings.supportsAudio) add("audio")
        }
        if (unsupported.isNotEmpty()) {
            val warning = "El modelo \"${settings.name}\" no soporta ${unsupported.joinToString(" ni ")}. " +
                    "Quita los archivos adjuntos o cambia a un modelo multimodal en Opciones → Modelos."
            chatRepository.add(
                message = MessageGroup(
                    id = "w_" + Random.nextLong().toString(16),
                    chatId = chatId,
                    role = MessageRole.ASSISTANT,
                    text = warning,
                    attachments = emptyList(),
                    isStreaming = false,
                    promptDebug = null,
                    timestamp = userMessageTimestamp + 1
                )
            )
            // No bot bubble was created and no model was loaded on this path. The composer is
            // simply cleared and left idle.
            composer.update {
                it.copy(
                    inputText = "",
                    streamingBubbleText = "",
                    isSending = false,
                    attachments = emptyList(),
                    errorText = null
                )
            }
            return
        }

        // Prepara la interface de usuario para la recepción de los mensajes.
        val botMessage = MessageGroup(
            id = "a_" + Random.nextLong().toString(16),
            chatId = chatId,
            role = MessageRole.ASSISTANT,
            text = "",
            attachments = emptyList(),
            isStreaming = true,
            timestamp = userMessageTimestamp + 1
        )
        // The bubble starts empty and streaming so the chat shows a placeholder during the slow
        // steps below. Its id is what SendMessageBlock receives at the end.
        chatRepository.add(botMessage)
        composer.update {
            it.copy(
                inputText = "",
                streamingBubbleText = "",
                isSending = true,
                statusText = "Preparando…",
                attachments = emptyList(),
                errorText = null
            )
        }

        // Esperar a que el documento adjunto esté listo (si todavía se procesa).
        if (composer.value.isProcessingDocument) {
            composer.update { it.copy(statusText = "Esperando a que el documento se procese…") }
            // first suspends until a state with isProcessingDocument false is emitted. That is the
            // point where the attached document is ready for buildDocumentContext.
            composer.first { !it.isProcessingDocument }
        }

        // Cargar el modelo, con visión o audio solo si hay adjuntos de ese tipo.
        composer.update { it.copy(statusText = "Cargando el modelo…") }
        // Vision and audio are only requested when an attachment of that kind exists, even if the
        // model supports them.
        model.loadModel(
            modelId = settings.id,
            useVision = hasImage,
            useAudio = hasAudio
        )

        var history = model.buildPromptHistory(chatId, userMessage.id)

        // Si el contexto usado llega al 60 % del máximo del modelo, se compacta el historial.
        val contextTokens = model.contextUsage.lastTokenCount()
        val maxTokens = settings.maxTokens
        // Compaction needs a known positive token count and a positive maximum. For example,
        // maxTokens 4096 gives a threshold of 2457.6, so a last count of 2500 triggers it. A null
        // or zero count skips it.
        if (contextTokens != null && contextTokens > 0 && maxTokens > 0 && contextTokens >= maxTokens * 0.6) {
            // The history is rebuilt with the extra true argument before compactHistory runs. The
            // prompt therefore uses this rebuilt list.
            history = model.buildPromptHistory(chatId, userMessage.id, true)
            model.compactHistory(chatId, null, userMessage.id)
        }

        // Recuperar el contexto de los documentos adjuntos.
        composer.update { it.copy(statusText = "Recuperando contexto del documento…") }
        // The result is either TooLarge, which ends the send, or Ready, which carries the prompt
        // text.
        val documentContext = model.buildDocumentContext(userInput, documents, chatId, settings.maxTokens, settings.name)
        val prompt: String = when (documentContext) {
            is DocumentContextResult.TooLarge -> {
                // The overflow explanation is written into the placeholder bubble instead of a
                // model reply.
                chatRepository.updateMessage(
                    botMessage.id,
                    ChatViewModel.contextOverflowMessage(documentContext),
                    false
                )
                analytics.log(
                    name = "document_too_large",
                    params = mapOf(
                        "document_name" to documentContext.documentName,
                        "document_size_chars" to documentContext.sizeChars,
                        "current_max_tokens" to documentContext.currentMaxTokens,
                        "recommended_max_tokens" to documentContext.recommendedMaxTokens,
                        "model_name" to documentContext.modelName
                    )
                )
                // Attachments were already cleared when the bubble was added. Here
                // streamingMessageId and statusText are also reset, so the UI stops showing
                // progress.
                composer.update {
                    it.copy(
                        inputText = "",
                        streamingBubbleText = "",
                        streamingMessageId = null,
                        isSending = false,
                        statusText = null
                    )
                }
                return
            }
            is DocumentContextResult.Ready -> {
                val notice = documentContext.notice
                // A notice becomes its own assistant message, with the same timestamp as the reply
                // bubble.
                if (notice != null) {
                    chatRepository.add(
                        MessageGroup(
                            id = "i_" + Random.nextLong().toString(16),
                            chatId = chatId,
                            role = MessageRole.ASSISTANT,
                            text = notice,
                            attachments = emptyList(),
                            isStreaming = false,
                            promptDebug = null,
                            timestamp = userMessageTimestamp + 1
                        )
                    )
                }
                // From here on the prompt is this document-augmented text, not userInput.
                documentContext.prompt
            }
        }

        // La conversación nueva toma como título el inicio del mensaje.
        val conversation = chatRepository.getConversation(chatId)
        // Only a conversation still carrying the literal default title is renamed. Blank input
        // keeps the default.
        if (conversation != null && conversation.title == "Nueva conversación" && !userInput.isBlank()) {
            // A 100-character message becomes a 60-character title; shorter messages are used
            // whole.
            val title = userInput.take(60)
            chatRepository.conversationDao.updateTitle(chatId, title, Clock.System.now().toEpochMilliseconds())
        }

        // Adquiere los bytes de las imágenes y audios para que el modelo los tenga disponibles
        composer.update { it.copy(statusText = "Leyendo archivos adjuntos…") }

        // Files that fail to read are dropped through getOrNull and mapNotNull. The byte lists can
        // therefore be shorter than the attachment count, and no error is shown.
        val imageBytes = attachments
            .filter { it.type == AttachmentType.IMAGE }
            .mapNotNull { model.attachmentReader.readBytes(it.path).getOrNull() }

        val audioBytes = attachments
            .filter { it.type == AttachmentType.AUDIO }
            .mapNotNull { model.attachmentReader.readBytes(it.path).getOrNull() }

        composer.update {
            it.copy(
                statusText = if (attachments.isNotEmpty()) "Leyendo lo adjuntado…" else "Pensando…",
            )
        }

        // Le sirve al desarrollador para ver cómo se conformó el prompt.
        val prompts: PromptsDto = model.promptsProvider.fetchPrompts()
        // A blank system prompt is stored as null in the debug record.
        val system = prompts.system.takeIf { it.isNotBlank() }
        // Each history turn is labelled USER or ASSISTANT by its isUser flag, keeping its text.
        val debugHistory = history.map {
            DebugTurn(
                if (it.isUser) "USER" else "ASSISTANT",
                it.text
            )
        }

        val debug = MessagePromptDebug(
            system,
            debugHistory,
            prompt,
            false
        )

        // Whether reasoning output is expected depends on the model settings, not on this message.
        val thinking = ChatViewModel.isReasoningModel(settings)

        // Generation runs in viewModelScope, so run returns without waiting for the reply. The
        // reply fills the placeholder bubble by its id.
        model.viewModelScope.launch {
            SendMessageBlock(
                model,
                prompt,
                imageBytes,
                audioBytes,
                settings,
                debug,
                thinking,
                false,
                emptyList(),
                botMessage.id
            )
        }
    }
}
