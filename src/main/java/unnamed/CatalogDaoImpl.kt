/*
 * Room-backed access to the catalog_models table. insertAdapter turns each CatalogModel into one
 * row of 16 bound values, and CatalogDao's default sync method uses db for its read, delete and
 * write.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement

/** Room DAO of the catalog_models table. */
class CatalogDaoImpl(val db: RoomDatabase) : CatalogDao {

    /** Inserts catalog rows, replacing any with the same id. */
    internal val insertAdapter: EntityInsertAdapter<CatalogModel> = object : EntityInsertAdapter<CatalogModel>() {
        // OR REPLACE replaces a row whose id is already stored as a whole, so writing the same
        // manifest twice leaves one row per id.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `catalog_models` (`id`, `name`, " +
            "`description`, `downloadUrl`, `sizeBytes`, `minRamMb`, `quantization`, `recommended`, `multimodal`, " +
            "`contextSize`, `temperature`, `topP`, `topK`, `systemPrompt`, `tagsJson`, `capabilitiesJson`) " +
            "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"

        // Placeholders are numbered from 1 and follow the column list in createQuery; changing one
        // order without the other puts values into the wrong columns.
        override fun bind(statement: SQLiteStatement, entity: CatalogModel) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.name)
            statement.bindText(3, entity.description)
            statement.bindText(4, entity.downloadUrl)
            statement.bindLong(5, entity.sizeBytes)
            // Int columns are widened for bindLong and Float columns for bindDouble; SQLite stores
            // them as integers and reals.
            statement.bindLong(6, entity.minRamMb.toLong())
            // Only quantization and systemPrompt may be null, so only they go through
            // bindTextOrNull; every other text field is non-null in CatalogModel.
            bindTextOrNull(statement, 7, entity.quantization)
            statement.bindBoolean(8, entity.recommended)
            statement.bindBoolean(9, entity.multimodal)
            statement.bindLong(10, entity.contextSize.toLong())
            statement.bindDouble(11, entity.temperature.toDouble())
            statement.bindDouble(12, entity.topP.toDouble())
            statement.bindLong(13, entity.topK.toLong())
            bindTextOrNull(statement, 14, entity.systemPrompt)
            statement.bindText(15, entity.tagsJson)
            statement.bindText(16, entity.capabilitiesJson)
        }
    }
}
