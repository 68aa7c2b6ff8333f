/*
 * Plain value types for a stored conversation and for a snapshot of one with its messages.
 */
package unnamed

/** A chat conversation, a row of the conversations table. */
data class Conversation(
    val id: String,
    val title: String,
    val modelId: String?,
    val createdAt: Long,
    val updatedAt: Long,
)

/** A conversation with all its messages, in order, as read at one moment. */
data class ConversationData(
    val conversation: Conversation,
    val messages: List<ChatMessage>,
)
/**
 * A summary is the same type and carries every column.
 */
typealias ConversationSummary = Conversation
