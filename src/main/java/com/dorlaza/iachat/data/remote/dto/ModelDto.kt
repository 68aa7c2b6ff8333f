/*
 * Describes one downloadable model entry as decoded by kotlinx.serialization, mapping snake_case
 * JSON keys such as file_name onto Kotlin properties.
 */
package com.dorlaza.iachat.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id, name, file_name and url are required, and decoding fails if one is missing; any other
 * absent key takes its default, such as size_bytes of 0 or max_num_tokens of 4096.
 */
@Serializable
data class ModelDto(
    val id: String,
    val name: String,
    val version: String = "1.0.0",
    @SerialName("file_name") val fileName: String,
    val url: String,
    @SerialName("size_bytes") val sizeBytes: Long = 0,
    val sha256: String? = null,
    val backend: String = "CPU",
    @SerialName("max_num_tokens") val maxNumTokens: Int = 4096,
    @SerialName("support_image") val supportImage: Boolean = false,
    @SerialName("support_audio") val supportAudio: Boolean = false,
    val sampler: SamplerDto = SamplerDto(),
    val description: String? = null,
    val license: String? = null,
)
