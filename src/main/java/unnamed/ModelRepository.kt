/*
 * Adapts the models DAO to the names its callers use. Most helpers are thin extensions that
 * forward to `getAllModels`, `getModelById` or `updateModel`, so lookups by id all run the same
 * suspend query whatever they are called. `json` and `serializer` both expose the converter that
 * maps rows to models and back.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json

// The installed-models repository under every name the app gives it. The Models screen casts its
// repo both to ModelRepositoryImpl (the list) and to ModelQuery (delete), and ModelQuery's own list
// flow hands itself on as the ModelRepositoryImpl whose json maps the rows, so all of them are the
// one ModelQuery bound as ModelDao.
typealias ModelRepository = ModelDao
typealias ModelRepositoryImpl = ModelQuery
typealias LocalModelConfigRepository = ModelQuery

/** The installed models, emitted again after every write to the models table. */
@Suppress("UNCHECKED_CAST")
fun ModelDao.modelsFlow(): Flow<List<ModelConfig>> = getAllModels() as Flow<List<ModelConfig>>

/** Same as [modelsFlow]; the chat screen's name for it. */
fun ModelDao.observeModels(): Flow<List<ModelConfig>> = modelsFlow()

/** The model with this id, or null when no row has it. */
suspend fun ModelDao.find(id: String): ModelConfig? = getModelById(id)

/**
 * Same lookup as `find` under the name other callers use; a missing row also gives null.
 */
suspend fun ModelDao.getModel(id: String): ModelConfig? = getModelById(id)

suspend fun ModelDao.findById(id: String): ModelConfig? = getModelById(id)

/** The Model config screen passes its route argument, which may be missing: then there is no model. */
suspend fun ModelDao.findModel(id: String?): ModelConfig? = if (id == null) null else getModelById(id)

/**
 * Points the model at a newly copied file; the old file is deleted once the row names the new one.
 * Failures come back as Result.failure.
 */
suspend fun ModelDao.replaceModelFile(model: ModelConfig, path: String, fileName: String, sizeBytes: Long): Result<ModelConfig> =
    updateModel(model, path, fileName, sizeBytes)

/** The Json the rows' sampler defaults are read and written with. */
val ModelQuery.json: Json get() = converter

/**
 * The same converter as `json`, under the name other callers use.
 */
val ModelQuery.serializer: Json get() = converter

/**
 * Mapping in either direction takes the `Json` explicitly, so callers pass `ModelQuery.json` to
 * match the one the rows' sampler defaults were written with.
 */
fun ModelEntity.toDomain(json: Json): ModelConfig = toModelConfig(json)

fun toEntity(config: ModelConfig, json: Json): ModelEntity = config.toEntity(json)
