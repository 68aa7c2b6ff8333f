/*
 * Writes a model manifest into the cached catalog table. saveManifest turns every CatalogModelDto
 * into a CatalogModel row with toRow and hands the list to the DAO's sync, which deletes rows the
 * manifest no longer lists and replaces the rest. The same json encodes the string lists here and
 * is read again when cached rows are mapped back to DTOs, so both sides must use one format.
 */
package unnamed

import com.dorlaza.iachat.data.remote.dto.CatalogModelDto
import com.dorlaza.iachat.data.remote.dto.ModelManifestDto
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

// One catalog repository under every name the app gives it: the view model's and the bootstrap's
// CatalogRepository, the CatalogCacheDataSource whose json maps the cached rows back to DTOs
// (MultiFlowCollector kind 1); AndroidModule builds it from the catalog DAO and the Json.
typealias CatalogRepository = CatalogRepositoryImpl
typealias CatalogCacheDataSource = CatalogRepositoryImpl

/** The catalog_models row under the name the cached-catalog mapping casts to. */
typealias CatalogModelEntity = CatalogModel

/**
 * The model catalog cached in the catalog_models table. The view model observes the table through
 * [dao]'s database and maps the rows back with [json].
 */
class CatalogRepositoryImpl(
    val dao: CatalogDao,
    val json: Json,
) {
    /**
     * Replaces the cached catalog with the manifest's models: rows the manifest no longer lists are
     * deleted, the others written. An empty list therefore empties the catalog.
     */
    suspend fun saveManifest(dto: ModelManifestDto) {
        // The DAO takes an ArrayList, so the mapped list is copied into one.
        dao.deleteStaleModels(ArrayList(dto.models.map { toRow(it) }))
    }

    /**
     * The row's columns hold the DTO fields they name (the cached-catalog mapping, MultiFlowCollector
     * kind 1, reads them back by name): the row id is the model id, which the catalog also uses as
     * the download id, and the memory is kept in MB. A null description comes back as "".
     */
    private fun toRow(model: CatalogModelDto): CatalogModel {
        // The sampling and context fields come from the model's defaultConfig.
        val config = model.defaultConfig
        // By position, commitHash goes into the quantization column, llmSupportImage into
        // recommended, llmSupportAudio into multimodal, taskTypes into tagsJson and
        // bestForTaskTypes into capabilitiesJson; the code reading rows back must use the same
        // columns. The memory becomes megabytes: 8 GB gives 8192.
        return CatalogModel(
            model.modelId,
            model.name,
            model.description ?: "",
            model.modelFile,
            model.sizeInBytes,
            model.minDeviceMemoryInGb * 1024,
            model.commitHash,
            model.llmSupportImage,
            model.llmSupportAudio,
            config.contextSize,
            config.temperature,
            config.topP,
            config.topK,
            config.systemPrompt,
            json.encodeToString(ListSerializer(String.serializer()), model.taskTypes),
            json.encodeToString(ListSerializer(String.serializer()), model.bestForTaskTypes),
        )
    }
}
