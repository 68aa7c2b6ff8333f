package unnamed

import com.dorlaza.iachat.domain.model.SamplerDefaults

/** A model file on the device, downloaded or imported; same order as its Room row. */
data class InstalledModel(
    val id: String,
    val name: String,
    val version: String,
    val fileName: String,
    val path: String,
    val sizeBytes: Long,
    val source: ModelSource,
    val sha256: String?,
    val backend: ModelBackend,
    val maxTokens: Int,
    val samplerDefaults: SamplerDefaults,
    val supportsVision: Boolean,
    val supportsAudio: Boolean,
    val description: String?,
    val license: String?,
    val addedAtEpochMs: Long,
)
