package unnamed

class ModelQuery(
    private val db: ModelEntityDao,
    private val converter: vv2,
    private val modelIdValidator: ModelIdValidator,
) : ModelDao {

    /**
     * Validation or write failures come back as Result.failure instead of being thrown.
     */
    override suspend fun insertModel(model: ModelConfig): Result<Unit> = runCatching {
        // Runs before the write, so a name it rejects by throwing leaves the database untouched.
        modelIdValidator.invoke(model.name)
        ps3.B0((db as ModelEntityDaoImpl).database, false, true, StatementBlock(model.id, 12))
        Unit
    }

    override suspend fun getModelById(id: String): ModelConfig? {
        // Null when no row matches the id.
        val entity = ps3.B0((db as ModelEntityDaoImpl).database, true, false, StatementBlock(id, 11)) as ModelEntity?
        return if (entity == null) {
            null
        } else {
            entity.toModelConfig(converter)
        }
    }

    override fun getAllModels(): MappedFlow {
        val flow = k6.r((db as ModelEntityDaoImpl).database, false, arrayOf("models"), QueryBlock(17))
        return MappedFlow(flow, this, 10)
    }

    override suspend fun updateModel(
        model: ModelConfig,
        name: String,
        baseUrl: String,
        contextWindow: Long,
    ): Result<ModelConfig> = runCatching {
        val oldName = model.name
        // Only a non-blank name that changes is checked, and the check is on the old name.
        if (!oldName.isBlank() && oldName != name) {
            modelIdValidator.invoke(oldName)
        }
        val updated = model.copy(
            baseUrl = baseUrl,
            name = name,
            contextWindow = contextWindow,
        )
        (db as ModelEntityDaoImpl).update(updated.toEntity(converter))
        updated
    }
}
