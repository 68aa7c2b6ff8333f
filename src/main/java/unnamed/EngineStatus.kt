package unnamed

/** Live metrics of the chat engine: reply phase, speed, context use, memory and backend. */
data class EngineStatus(
    val loading: EngineLoadState,
    // Time to first token.
    val ttftMs: Long?,
    val generationTps: Double?,
    val generatedTokens: Int,
    // Tokens in the conversation and the model's limit.
    val tokens: Int?,
    val budget: Int?,
    val ramBytes: Long?,
    val ramAvailBytes: Long?,
    val ramTotalBytes: Long?,
    val backend: String?,
)
