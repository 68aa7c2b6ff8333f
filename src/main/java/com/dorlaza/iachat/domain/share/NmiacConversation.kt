package com.dorlaza.iachat.domain.share

import kotlinx.serialization.Serializable

// ── Conversation ──────────────────────────────────────────────────────────────

/**
 * Conversation sérialisable.
 */
@Serializable
data class NmiacConversation(
    val id: String,
    val title: String,
    val modelId: String? = null,
    val createdAt: Long,
    val updatedAt: Long
)
