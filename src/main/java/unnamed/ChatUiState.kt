/*
 * Holds the chat composer's passing state and the whole chat screen's state as immutable values
 * that callers replace, never change. A ChatUiState is replaced through copy: the Kotlin copy
 * takes the field names and some alias names, and where both are given the alias wins, since it
 * defaults to the field and is what reaches the constructor. The static copy and copyWith take all
 * 13 positional fields plus a bitmask choosing which to keep. Equality, hashing and printing all
 * come from one ordered field list. ChatState is the flat view built from conversations, models,
 * engine and composer, with accessors for the first pending image and document.
 */
package unnamed

import com.dorlaza.iachat.domain.model.AttachmentType
import com.dorlaza.iachat.domain.model.MediaAttachment

/** ChatViewModel builds the composer state under this name; the Java screens name it ChatUiState. */
typealias ComposerState = ChatUiState

/**
 * What the chat's composer holds besides the stored messages: the typed text, the reply being
 * streamed and its message id, the pending attachments, the status and error lines, the report
 * dialog's message, a notice, the context-limit banner and the messages marked in each chat
 * ([markedMessageIds] by chat id). The first 13 fields are the ones the screens copy by position.
 */
class ChatUiState(
    @JvmField val input: String,
    @JvmField val streamingText: String,
    @JvmField val streamingMessageId: String?,
    @JvmField val isGenerating: Boolean,
    @JvmField val isIndexingDocument: Boolean,
    @JvmField val isRecording: Boolean,
    @JvmField val statusText: String?,
    @JvmField val attachments: List<MediaAttachment>,
    @JvmField val error: String?,
    @JvmField val reportingMessage: MessageGroup?,
    @JvmField val notice: String?,
    @JvmField val nearLimit: Boolean,
    @JvmField val markedMessageIds: Map<String, Set<String>>,
    // The reasoning the model streams apart from its answer.
    @JvmField val reasoningText: String = "",
    @JvmField val isCompacting: Boolean = false,
) {
    // The chat tasks read the indexing flag under this name too.
    val isProcessingDocument: Boolean get() = isIndexingDocument

    /**
     * A copy with the given fields changed. The chat tasks name some fields otherwise (inputText,
     * streamingBubbleText, responseText, activeMessageId, isSending, isProcessingDocument,
     * errorMessage, errorText); each of those names sets the same field.
     */
    fun copy(
        input: String = this.input,
        streamingText: String = this.streamingText,
        streamingMessageId: String? = this.streamingMessageId,
        isGenerating: Boolean = this.isGenerating,
        isIndexingDocument: Boolean = this.isIndexingDocument,
        isRecording: Boolean = this.isRecording,
        statusText: String? = this.statusText,
        attachments: List<MediaAttachment> = this.attachments,
        error: String? = this.error,
        reportingMessage: MessageGroup? = this.reportingMessage,
        notice: String? = this.notice,
        nearLimit: Boolean = this.nearLimit,
        markedMessageIds: Map<String, Set<String>> = this.markedMessageIds,
        reasoningText: String = this.reasoningText,
        isCompacting: Boolean = this.isCompacting,
        inputText: String = input,
        streamingBubbleText: String = streamingText,
        responseText: String = streamingBubbleText,
        activeMessageId: String? = streamingMessageId,
        isSending: Boolean = isGenerating,
        isProcessingDocument: Boolean = isIndexingDocument,
        errorMessage: String? = error,
        errorText: String? = errorMessage,
    ): ChatUiState = ChatUiState(
        inputText, responseText, activeMessageId, isSending, isProcessingDocument, isRecording, statusText,
        attachments, errorText, reportingMessage, notice, nearLimit, markedMessageIds, reasoningText, isCompacting,
    )

    /**
     * The one ordered list of all fifteen fields that equals, hashCode and toString share. A field
     * added to the constructor but left out here would be ignored by all three, so two states
     * differing only in it would compare equal, and a MutableStateFlow holding them would treat
     * the change as no change.
     */
    private fun fields(): List<Any?> = listOf(
        input, streamingText, streamingMessageId, isGenerating, isIndexingDocument, isRecording, statusText,
        attachments, error, reportingMessage, notice, nearLimit, markedMessageIds, reasoningText, isCompacting,
    )

    /**
     * Compares the lists element by element, using List, Map and Set equality for attachments and
     * marks. Two states built separately with the same contents are therefore equal, and anything
     * that is not a ChatUiState, null included, is unequal.
     */
    override fun equals(other: Any?): Boolean = other is ChatUiState && fields() == other.fields()

    /**
     * Hashes the same list, so equal states always hash equally, as equals requires.
     */
    override fun hashCode(): Int = fields().hashCode()

    /**
     * Prints the class name followed by the list's bracketed values in constructor order, e.g.
     * ChatUiState[hi, , null, false, ...].
     */
    override fun toString(): String = "ChatUiState" + fields()

    companion object {
        /**
         * The copy the screens make by position: bit i of [mask] set keeps field i as it is,
         * clear takes the value passed for it.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun copy(
            state: ChatUiState,
            input: String?,
            streamingText: String?,
            streamingMessageId: String?,
            isGenerating: Boolean,
            isIndexingDocument: Boolean,
            isRecording: Boolean,
            statusText: String?,
            attachments: List<*>?,
            error: String?,
            reportingMessage: MessageGroup?,
            notice: String?,
            nearLimit: Boolean,
            markedMessageIds: Map<*, *>?,
            mask: Int,
        ): ChatUiState {
            // Bit i covers the i-th constructor field, from 0 for input to 12 for
            // markedMessageIds; bits 13 and above are never read. For example, mask 8191 (bits 0
            // to 12 set) gives a state equal to the one passed, while mask 8190 keeps everything
            // but takes input from the argument.
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            // reasoningText and isCompacting always come from state, whatever the mask. Where a
            // bit is clear, a null input or streamingText throws at !!, and a null attachments or
            // markedMessageIds fails its cast to a non-null type. The casts don't check element
            // types, so a wrong element fails only when it is later read.
            return ChatUiState(
                if (keep(0)) state.input else input!!,
                if (keep(1)) state.streamingText else streamingText!!,
                if (keep(2)) state.streamingMessageId else streamingMessageId,
                if (keep(3)) state.isGenerating else isGenerating,
                if (keep(4)) state.isIndexingDocument else isIndexingDocument,
                if (keep(5)) state.isRecording else isRecording,
                if (keep(6)) state.statusText else statusText,
                if (keep(7)) state.attachments else attachments as List<MediaAttachment>,
                if (keep(8)) state.error else error,
                if (keep(9)) state.reportingMessage else reportingMessage,
                if (keep(10)) state.notice else notice,
                if (keep(11)) state.nearLimit else nearLimit,
                if (keep(12)) state.markedMessageIds else markedMessageIds as Map<String, Set<String>>,
                state.reasoningText,
                state.isCompacting,
            )
        }

        /** The same copy, under the name other screens call it. */
        @JvmStatic fun copyWith(
            state: ChatUiState,
            input: String?,
            streamingText: String?,
            streamingMessageId: String?,
            isGenerating: Boolean,
            isIndexingDocument: Boolean,
            isRecording: Boolean,
            statusText: String?,
            attachments: List<*>?,
            error: String?,
            reportingMessage: MessageGroup?,
            notice: String?,
            nearLimit: Boolean,
            markedMessageIds: Map<*, *>?,
            mask: Int,
        ): ChatUiState = copy(
            state, input, streamingText, streamingMessageId, isGenerating, isIndexingDocument, isRecording,
            statusText, attachments, error, reportingMessage, notice, nearLimit, markedMessageIds, mask,
        )
    }
}

/**
 * The chat screen's state: the conversations, the open one and its messages, the installed models
 * and the selected one, and the composer's fields; [markedMessageIds] are those of the open chat.
 */
data class ChatState(
    @JvmField val conversations: List<Conversation>,
    @JvmField val currentConversation: Conversation?,
    @JvmField val messages: List<ChatMessage>,
    @JvmField val input: String,
    @JvmField val streamingText: String,
    @JvmField val streamingMessageId: String?,
    @JvmField val isGenerating: Boolean,
    @JvmField val isLoadingModel: Boolean,
    @JvmField val models: List<ModelConfig>,
    @JvmField val selectedModel: ModelConfig?,
    @JvmField val attachments: List<MediaAttachment>,
    @JvmField val isIndexingDocument: Boolean,
    @JvmField val isRecording: Boolean,
    @JvmField val statusText: String?,
    @JvmField val error: String?,
    @JvmField val nearLimit: Boolean,
    @JvmField val reportingMessage: MessageGroup?,
    @JvmField val notice: String?,
    @JvmField val isCompacting: Boolean,
    @JvmField val isModelReady: Boolean,
    // True while the chat has no messages: the prompt cards show.
    @JvmField val showPromptCards: Boolean,
    @JvmField val hasModelError: Boolean,
    @JvmField val markedMessageIds: Set<String>,
    @JvmField val reasoningText: String = "",
) {
    /** The first image and the first document among the pending attachments. */
    val attachedImage: MediaAttachment? get() = attachments.firstOrNull { it.type == AttachmentType.IMAGE }
    /**
     * Both accessors scan the list on every read and give null when no attachment of that type is
     * pending; any image or document after the first is not reached through them.
     */
    val attachedDocument: MediaAttachment? get() = attachments.firstOrNull { it.type == AttachmentType.DOCUMENT }
}
