/*
 * Holds one chat message for both the chat code and the screens, and adds a secondary constructor
 * for the send task plus mirror fields under other names. The secondary constructor never sets an
 * error or variants, and it always selects index 0. It builds a MessageStats only when a prompt
 * snapshot is given. The field-style mirrors are filled once from the constructor parameters, and
 * copy() goes through the primary constructor, so they stay in step. footnote is declared in the
 * body, so it is always null and is left out of equals, hashCode and copy.
 */
package unnamed

import com.dorlaza.iachat.domain.model.MediaAttachment
import com.dorlaza.iachat.domain.model.MessagePromptDebug
import com.dorlaza.iachat.domain.model.MessageRole
import com.dorlaza.iachat.domain.model.MessageStats

/** The chat code names the message ChatMessage; the screens, written in Java, name it MessageGroup. */
typealias ChatMessage = MessageGroup

/**
 * One message of a conversation. [isStreaming] marks an answer still being generated; [variants]
 * holds the alternative answers of a regenerated reply and [selectedVariantIndex] the one shown.
 */
data class MessageGroup(
    @JvmField val id: String,
    @JvmField val chatId: String,
    @JvmField val role: MessageRole,
    @JvmField val content: String,
    @JvmField val attachments: List<MediaAttachment> = emptyList(),
    @JvmField val isStreaming: Boolean = false,
    @JvmField val errorMessage: String? = null,
    @JvmField val variants: List<String> = emptyList(),
    @JvmField val selectedVariantIndex: Int = 0,
    @JvmField val createdAt: Long,
    @JvmField val stats: MessageStats? = null,
) {
    /** A note under the stats sheet; nothing in the tree sets one. */
    @JvmField val footnote: String? = null

    /** The form the send task builds; a prompt snapshot is kept in the stats. */
    constructor(
        id: String,
        chatId: String,
        role: MessageRole,
        text: String,
        attachments: List<MediaAttachment>,
        isStreaming: Boolean = false,
        promptDebug: MessagePromptDebug? = null,
        timestamp: Long,
    ) : this(
        id, chatId, role, text, attachments, isStreaming, null, emptyList(), 0, timestamp,
        promptDebug?.let { MessageStats(promptDebug = it) },
    )

    // The names the message list of the chat screen reads.
    @JvmField val conversationId: String = chatId
    /**
     * Each mirror is computed again whenever copy() builds a new instance, so a copied message
     * never keeps an old value here.
     */
    @JvmField val parts: List<MediaAttachment> = attachments
    @JvmField val isPartial: Boolean = isStreaming
    @JvmField val timestamp: Long = createdAt

    // The names the chat tasks read.
    val text: String get() = content
    /**
     * These getters hold no state: every read returns the current primary field.
     */
    val error: String? get() = errorMessage
    val history: List<String> get() = variants
    val selectedVariant: Int get() = selectedVariantIndex
}
