/*
 * Declares installed-model storage in terms of ModelConfig rather than table rows. Writes report
 * their outcome as a Result, and an unknown id reads as null.
 */
package unnamed

/** The installed models, kept in the models table. */
interface ModelDao {
    suspend fun insertModel(model: ModelConfig): Result<Unit>

    suspend fun getModelById(id: String): ModelConfig?

    /** Emits the whole list again after every write to the table. */
    fun getAllModels(): MappedFlow

    /** Points the model at a new file: path, file name and size. */
    suspend fun updateModel(model: ModelConfig, path: String, fileName: String, sizeBytes: Long): Result<ModelConfig>
}
