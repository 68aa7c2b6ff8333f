package unnamed

/**
 * One chunk of a streamed reply: [content] is the new text, [reasoning] the new reasoning text if
 * the model sends it apart, [error] an error to show, and [done] marks the last chunk.
 */
data class ReplyChunk(
    val content: String,
    val reasoning: String?,
    val error: String?,
    val done: Boolean,
)
