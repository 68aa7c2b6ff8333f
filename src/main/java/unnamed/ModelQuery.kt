package unnamed

import kotlinx.serialization.json.Json
import androidx.room.util.performSuspending
import androidx.room.coroutines.createFlow

class ModelQuery(
    /** The models table DAO, for the import and config-save actions' direct writes. */
    val dao: ModelEntityDao,
    val converter: Json,
    private val deleteFile: (String) -> Boolean,
) : ModelDao {

    /**
     * Write failures come back as Result.failure instead of being thrown.
     */
    override suspend fun insertModel(model: ModelConfig): Result<Unit> = runCatching {
        performSuspending((dao as ModelEntityDaoImpl).database, false, true, StatementBlock(model.toEntity(converter), 12))
        Unit
    }

    /**
     * Removes the row, then the file; a file that cannot be deleted is left behind without failing.
     */
    suspend fun deleteModel(model: ModelConfig): Result<Unit> = runCatching {
        performSuspending((dao as ModelEntityDaoImpl).database, false, true, StatementBlock(model.id, 13))
        deleteFile(model.path)
        Unit
    }

    override suspend fun getModelById(id: String): ModelConfig? {
        // Null when no row matches the id.
        val entity = performSuspending((dao as ModelEntityDaoImpl).database, true, false, StatementBlock(id, 11)) as ModelEntity?
        return if (entity == null) {
            null
        } else {
            entity.toModelConfig(converter)
        }
    }

    override fun getAllModels(): MappedFlow {
        val flow = createFlow((dao as ModelEntityDaoImpl).database, false, arrayOf("models"), QueryBlock(17))
        return MappedFlow(flow, this, 10)
    }

    override suspend fun updateModel(
        model: ModelConfig,
        path: String,
        fileName: String,
        sizeBytes: Long,
    ): Result<ModelConfig> = runCatching {
        val oldPath = model.path
        val updated = model.copy(
            fileName = fileName,
            path = path,
            fileSizeBytes = sizeBytes,
        )
        (dao as ModelEntityDaoImpl).update(updated.toEntity(converter))
        // Only a non-blank path that changes is deleted, and only once the row names the new file.
        if (!oldPath.isBlank() && oldPath != path) {
            deleteFile(oldPath)
        }
        updated
    }
}
