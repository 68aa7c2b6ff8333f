package com.dorlaza.iachat.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sampler settings of a manifest model; absent keys take the same defaults as SamplerDefaults.
 */
@Serializable
data class SamplerDto(
    @SerialName("top_k") val topK: Int = 40,
    @SerialName("top_p") val topP: Float = 0.95f,
    val temperature: Float = 0.8f,
)
