package unnamed

/** A row of the catalog_models table; tagsJson and capabilitiesJson hold string lists as JSON. */
data class CatalogModel(
    val id: String,
    val name: String,
    val description: String,
    val downloadUrl: String,
    val sizeBytes: Long,
    val minRamMb: Int,
    val quantization: String?,
    val recommended: Boolean,
    val multimodal: Boolean,
    val contextSize: Int,
    val temperature: Float,
    val topP: Float,
    val topK: Int,
    val systemPrompt: String?,
    val tagsJson: String,
    val capabilitiesJson: String,
)
