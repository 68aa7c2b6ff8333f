/*
 * Maps models table rows to and from SQLite statements. MODEL_INSERT and MODEL_UPDATE list the
 * sixteen columns in the same order, so bindModel fills parameters 1 to 16 of either. readModel
 * reads columns 0 to 15 of MODEL_SELECT in that order too. A column added or moved must change in
 * all three strings and both functions together.
 */
package unnamed

import androidx.sqlite.SQLiteStatement

/**
 * A row of the models table. source and backend hold enum names; samplerDefaultsJson holds
 * SamplerDefaults as JSON.
 */
data class ModelEntity(
    val id: String,
    val name: String,
    val version: String,
    val fileName: String,
    val filePath: String,
    val fileSizeBytes: Long,
    val source: String,
    val sha256: String?,
    val backend: String,
    val maxNumTokens: Int,
    val samplerDefaultsJson: String,
    val supportsImages: Boolean,
    val supportsAudio: Boolean,
    val description: String?,
    val license: String?,
    val addedAtEpochMs: Long,
)

// Every statement below lists the columns in this order.
internal const val MODEL_SELECT = "SELECT `id`, `name`, `version`, `fileName`, `filePath`, `fileSizeBytes`, " +
    "`source`, `sha256`, `backend`, `maxNumTokens`, `samplerDefaultsJson`, `supportsImages`, `supportsAudio`, " +
    "`description`, `license`, `addedAtEpochMs` FROM `models`"

/**
 * An existing id has its whole row rewritten.
 */
internal const val MODEL_INSERT = "INSERT OR REPLACE INTO `models` (`id`, `name`, `version`, `fileName`, " +
    "`filePath`, `fileSizeBytes`, `source`, `sha256`, `backend`, `maxNumTokens`, `samplerDefaultsJson`, " +
    "`supportsImages`, `supportsAudio`, `description`, `license`, `addedAtEpochMs`) " +
    "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"

// The id to match is bound last, at 17.
internal const val MODEL_UPDATE = "UPDATE `models` SET `id` = ?, `name` = ?, `version` = ?, `fileName` = ?, " +
    "`filePath` = ?, `fileSizeBytes` = ?, `source` = ?, `sha256` = ?, `backend` = ?, `maxNumTokens` = ?, " +
    "`samplerDefaultsJson` = ?, `supportsImages` = ?, `supportsAudio` = ?, `description` = ?, `license` = ?, " +
    "`addedAtEpochMs` = ? WHERE `id` = ?"

/** Binds the 16 columns to parameters 1 to 16. */
internal fun bindModel(statement: SQLiteStatement, entity: ModelEntity) {
    // Parameter n here is column n−1 in readModel; for example, samplerDefaultsJson is parameter
    // 11 and column 10. In MODEL_UPDATE this also writes id into the SET list. That leaves it
    // unchanged, because the WHERE clause matches the same value.
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.name)
    statement.bindText(3, entity.version)
    statement.bindText(4, entity.fileName)
    statement.bindText(5, entity.filePath)
    statement.bindLong(6, entity.fileSizeBytes)
    statement.bindText(7, entity.source)
    // Only sha256, description and license may be null. The other text columns use bindText, which
    // takes a non-null String.
    bindTextOrNull(statement, 8, entity.sha256)
    statement.bindText(9, entity.backend)
    statement.bindLong(10, entity.maxNumTokens.toLong())
    statement.bindText(11, entity.samplerDefaultsJson)
    statement.bindBoolean(12, entity.supportsImages)
    statement.bindBoolean(13, entity.supportsAudio)
    bindTextOrNull(statement, 14, entity.description)
    bindTextOrNull(statement, 15, entity.license)
    statement.bindLong(16, entity.addedAtEpochMs)
}

/** Reads the current row of a statement made from MODEL_SELECT. */
internal fun readModel(statement: SQLiteStatement): ModelEntity = ModelEntity(
    id = statement.getText(0),
    name = statement.getText(1),
    version = statement.getText(2),
    fileName = statement.getText(3),
    filePath = statement.getText(4),
    fileSizeBytes = statement.getLong(5),
    source = statement.getText(6),
    sha256 = if (statement.isNull(7)) null else statement.getText(7),
    backend = statement.getText(8),
    maxNumTokens = statement.getInt(9),
    samplerDefaultsJson = statement.getText(10),
    supportsImages = statement.getBoolean(11),
    supportsAudio = statement.getBoolean(12),
    description = if (statement.isNull(13)) null else statement.getText(13),
    license = if (statement.isNull(14)) null else statement.getText(14),
    addedAtEpochMs = statement.getLong(15),
)

/**
 * Shared by the message and model binders. Null writes SQL NULL, and the readers test isNull
 * before getText to turn it back into null.
 */
internal fun bindTextOrNull(statement: SQLiteStatement, index: Int, value: String?) {
    if (value == null) statement.bindNull(index) else statement.bindText(index, value)
}
