/*
 * An immutable snapshot of engine metrics; to change it, copyWith builds a new one.
 */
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
) {
    /**
     * Bit n has weight 2^n in field order, so mask 513 (1 + 512) keeps loading and backend and
     * takes the other eight arguments. When bit 0 is clear, loading must be non-null or the !!
     * throws. The other nullable fields accept null as a real value.
     */
    companion object {
        /** A copy where each field whose mask bit (0 = loading ... 9 = backend) is set keeps its value. */
        @JvmStatic fun copyWith(
            state: EngineStatus, loading: EngineLoadState?, ttftMs: Long?, generationTps: Double?,
            generatedTokens: Int, tokens: Int?, budget: Int?, ramBytes: Long?, ramAvailBytes: Long?,
            ramTotalBytes: Long?, backend: String?, mask: Int,
        ): EngineStatus = EngineStatus(
            if (mask and 1 != 0) state.loading else loading!!,
            if (mask and 2 != 0) state.ttftMs else ttftMs,
            if (mask and 4 != 0) state.generationTps else generationTps,
            if (mask and 8 != 0) state.generatedTokens else generatedTokens,
            if (mask and 16 != 0) state.tokens else tokens,
            if (mask and 32 != 0) state.budget else budget,
            if (mask and 64 != 0) state.ramBytes else ramBytes,
            if (mask and 128 != 0) state.ramAvailBytes else ramAvailBytes,
            if (mask and 256 != 0) state.ramTotalBytes else ramTotalBytes,
            if (mask and 512 != 0) state.backend else backend,
        )
    }
}
