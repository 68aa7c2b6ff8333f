package com.dorlaza.iachat.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Default generation settings of a catalog model. Every field has a default, so a catalog entry
 * without the block, or with part of it, still decodes.
 */
@Serializable
data class DefaultConfigDto(
    val contextSize: Int = 0,
    val temperature: Float = 0.8f,
    val topP: Float = 0.95f,
    val topK: Int = 40,
    val systemPrompt: String? = null,
    /** Comma list such as "gpu,cpu". */
    val accelerators: String = "",
) {
    /** The context size under the name the catalog card reads. */
    val maxTokens: Int
        get() = contextSize
}
