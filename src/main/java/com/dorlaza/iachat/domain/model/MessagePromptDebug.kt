package com.dorlaza.iachat.domain.model

import kotlinx.serialization.Serializable

/**
 * Snapshot of the prompt that was sent for a given assistant turn.
 */
@Serializable
data class MessagePromptDebug(
    /** System prompt sent, if any. */
    val systemPrompt: String? = null,
    /** Conversation history turns sent. */
    val historyTurns: List<DebugTurn> = emptyList(),
    /** The user turn that was sent. */
    val userTurn: String = "",
    /** Whether this snapshot came from a regenerate call. */
    val isRegenerate: Boolean = false,
)
