package com.dorlaza.iachat.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Model entry as decoded from the remote catalog.
 */
@Serializable
data class CatalogModelDto(
    val name: String,
    val modelId: String,
    val modelFile: String,
    val description: String? = null,
    val sizeInBytes: Long = 0L,
    val minDeviceMemoryInGb: Int = 0,
    val commitHash: String? = null,
    val llmSupportImage: Boolean = false,
    val llmSupportAudio: Boolean = false,
    val defaultConfig: DefaultConfigDto = DefaultConfigDto(),
    val taskTypes: List<String> = emptyList(),
    val bestForTaskTypes: List<String> = emptyList()
)
