/*
 * Defines the installed-model type and its two-way mapping to the models table row. toEntity
 * writes enums by name and sampler defaults as JSON; toModelConfig reads them back and falls back
 * to defaults where a row cannot be decoded. The data field sits outside the primary constructor.
 * It therefore takes no part in equals, hashCode or toString, and copy recomputes it from the new
 * id.
 */
package unnamed

import com.dorlaza.iachat.domain.model.SamplerDefaults
import kotlinx.serialization.json.Json

/** An installed model, as the screens and the engine see it. */
data class ModelConfig(
    @JvmField val id: String,
    val name: String,
    val version: String,
    @JvmField val fileName: String,
    val path: String,
    val fileSizeBytes: Long,
    val source: ModelSource,
    val sha256: String?,
    val backend: ModelBackend,
    val maxTokens: Int,
    val samplerDefaults: SamplerDefaults,
    val visionEnabled: Boolean,
    val audioEnabled: Boolean,
    val description: String?,
    val license: String?,
    val addedAtEpochMs: Long,
) {
    /** The id, as the model list's click handler (PayloadInvoker) reads it. */
    @JvmField val data: String = id
}

/**
 * Field names differ between the two types: path becomes filePath, maxTokens becomes maxNumTokens,
 * visionEnabled becomes supportsImages and audioEnabled becomes supportsAudio. data is not stored.
 */
fun ModelConfig.toEntity(json: Json): ModelEntity = ModelEntity(
    id = id,
    name = name,
    version = version,
    fileName = fileName,
    filePath = path,
    fileSizeBytes = fileSizeBytes,
    source = source.name,
    sha256 = sha256,
    backend = backend.name,
    maxNumTokens = maxTokens,
    samplerDefaultsJson = json.encodeToString(SamplerDefaults.serializer(), samplerDefaults),
    supportsImages = visionEnabled,
    supportsAudio = audioEnabled,
    description = description,
    license = license,
    addedAtEpochMs = addedAtEpochMs,
)

/**
 * An unknown source reads as IMPORT, an unknown backend as CPU, and unreadable sampler JSON as the
 * defaults, so one bad row does not fail a whole list.
 */
fun ModelEntity.toModelConfig(json: Json): ModelConfig = ModelConfig(
    id = id,
    name = name,
    version = version,
    fileName = fileName,
    path = filePath,
    fileSizeBytes = fileSizeBytes,
    source = ModelSource.entries.firstOrNull { it.name == source } ?: ModelSource.IMPORT,
    sha256 = sha256,
    backend = ModelBackend.entries.firstOrNull { it.name == backend } ?: ModelBackend.CPU,
    maxTokens = maxNumTokens,
    samplerDefaults = runCatching {
        // The enum lookups above match names exactly, so a stored "gpu" reads as CPU. In the same
        // way, runCatching turns a failed decode here into SamplerDefaults() instead of throwing.
        json.decodeFromString(SamplerDefaults.serializer(), samplerDefaultsJson)
    }.getOrDefault(SamplerDefaults()),
    visionEnabled = supportsImages,
    audioEnabled = supportsAudio,
    description = description,
    license = license,
    addedAtEpochMs = addedAtEpochMs,
)
