/*
 * Holds serializable sampler settings whose defaults are top-k 40, top-p 0.95 and temperature 0.8.
 */
package com.dorlaza.iachat.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class SamplerDefaults(
    val topK: Int = 40,
    val topP: Float = 0.95f,
    val temperature: Float = 0.8f,
)
