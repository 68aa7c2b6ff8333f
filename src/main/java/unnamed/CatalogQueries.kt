/*
 * SQL bodies that the database helper runs on a connection, chosen by a kind number. One reads
 * every catalog row into CatalogModel objects, the other counts the rows. An unknown kind throws
 * IllegalArgumentException instead of running any query.
 */
package unnamed

import androidx.sqlite.SQLiteConnection

/** Query bodies on the catalog_models table; [kind] 9 reads every row, ordered by id. */
class CatalogRowsBlock(private val kind: Byte) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = when (kind.toInt()) {
        // The columns are selected in the order of CatalogModel's constructor, so index 0 is id
        // and index 15 is capabilitiesJson; the two must change together.
        9 -> connection.prepare(
            "SELECT `id`, `name`, `description`, `downloadUrl`, `sizeBytes`, `minRamMb`, `quantization`, " +
                "`recommended`, `multimodal`, `contextSize`, `temperature`, `topP`, `topK`, `systemPrompt`, " +
                "`tagsJson`, `capabilitiesJson` FROM `catalog_models` ORDER BY `id`"
        ).use { statement ->
            val rows = ArrayList<CatalogModel>()
            // step moves to the next row and returns false after the last, so an empty table gives
            // an empty list. The statement is closed by use even if a getter throws.
            while (statement.step()) {
                rows.add(
                    CatalogModel(
                        statement.getText(0),
                        statement.getText(1),
                        statement.getText(2),
                        statement.getText(3),
                        statement.getLong(4),
                        statement.getInt(5),
                        if (statement.isNull(6)) null else statement.getText(6),
                        statement.getBoolean(7),
                        statement.getBoolean(8),
                        statement.getInt(9),
                        statement.getFloat(10),
                        statement.getFloat(11),
                        statement.getInt(12),
                        if (statement.isNull(13)) null else statement.getText(13),
                        statement.getText(14),
                        statement.getText(15),
                    )
                )
            }
            // The list is returned as Any? because the block's type is shared with the other query
            // kinds.
            rows
        }
        else -> throw IllegalArgumentException("CatalogRowsBlock kind $kind")
    }
}

/** Read bodies on the catalog_models table; [kind] 11 counts the rows. */
class CatalogQueryBlock(private val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = when (kind) {
        // COUNT(*) yields exactly one row; the 0L fallback covers only a step that returns false.
        // The count comes back boxed as a Long.
        11 -> connection.prepare("SELECT COUNT(*) FROM `catalog_models`").use { statement ->
            if (statement.step()) statement.getLong(0) else 0L
        }
        else -> throw IllegalArgumentException("CatalogQueryBlock kind $kind")
    }
}
