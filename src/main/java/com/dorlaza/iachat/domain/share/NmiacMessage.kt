/*
 * Holds one chat message in a serializable form: role, text, timestamp, partial or error state,
 * alternative variants with a chosen index, attachments and optional stats.
 */
package com.dorlaza.iachat.domain.share

import com.dorlaza.iachat.domain.model.MessageRole
import com.dorlaza.iachat.domain.model.MessageStats
import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be left out when decoding; selectedVariantIndex isn't range-checked
 * against variants.
 */
@Serializable
data class NmiacMessage(
    val id: String,
    val role: MessageRole,
    val content: String,
    val createdAt: Long,
    val isPartial: Boolean = false,
    val errorMessage: String? = null,
    val variants: List<String> = emptyList(),
    val selectedVariantIndex: Int = 0,
    val attachments: List<NmiacAttachment> = emptyList(),
    val stats: MessageStats? = null,
)
