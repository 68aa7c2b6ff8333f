package com.dorlaza.iachat.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * The model manifest, bundled or remote: the catalog models plus optional system and repeat
 * prompts. A null or blank prompt leaves the stored one in place.
 */
@Serializable
data class ModelManifestDto(
    val models: List<CatalogModelDto> = emptyList(),
    val system: String? = null,
    val repeat: String? = null,
)
