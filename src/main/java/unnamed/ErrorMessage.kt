package unnamed

/**
 * One chunk of a streamed reply: [content] is the new text, [reasoning] the new reasoning text if
 * the model sends it apart, [info] an error to show, and [done] marks the last chunk.
 */
data class ErrorMessage(
    val content: String,
    val reasoning: String?,
    val info: String?,
    val done: Boolean,
)
