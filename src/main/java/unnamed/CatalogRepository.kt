package unnamed

import com.dorlaza.iachat.data.remote.dto.CatalogModelDto
import com.dorlaza.iachat.data.remote.dto.ModelManifestDto
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

// One catalog repository under every name the app gives it: the view model's and the bootstrap's
// CatalogRepository, the CatalogCacheDataSource whose json maps the cached rows back to DTOs
// (ShutdownAction kind 1), and the DefaultModelRepository that AndroidModule builds from the
// catalog DAO and the Json.
typealias CatalogRepository = CatalogRepositoryImpl
typealias CatalogCacheDataSource = CatalogRepositoryImpl
typealias DefaultModelRepository = CatalogRepositoryImpl

/** The catalog_models row under the name the cached-catalog mapping casts to. */
typealias CatalogModelEntity = CatalogModel

/**
 * The model catalog cached in the catalog_models table. The view model observes the table through
 * [dao]'s database and maps the rows back with [json].
 */
class CatalogRepositoryImpl(
    val dao: ModelCatalogCleaner,
    val json: Json,
) {
    /**
     * Replaces the cached catalog with the manifest's models: rows the manifest no longer lists are
     * deleted, the others written. An empty list therefore empties the catalog.
     */
    suspend fun saveManifest(dto: ModelManifestDto) {
        dao.deleteStaleModels(ArrayList(dto.models.map { toRow(it) }))
    }

    /**
     * The row keeps the DTO's fields in the order the cached-catalog mapping reads them back
     * (ShutdownAction kind 1 builds CatalogModelDto positionally from id, name, description,
     * downloadUrl...), so a model reads back as it was saved: the row id is the model's name, which
     * the catalog also uses as the download id. A null description comes back as "".
     */
    private fun toRow(model: CatalogModelDto): CatalogModel {
        val config = model.defaultConfig
        return CatalogModel(
            model.name,
            model.modelId,
            model.modelFile,
            model.description ?: "",
            model.sizeInBytes,
            model.minDeviceMemoryInGb,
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
