/*
 * A function object over a connection whose query is chosen by a byte kind. Kind 10 lists every id
 * in catalog_models, and any other kind throws IllegalArgumentException.
 */
package unnamed

import androidx.sqlite.SQLiteConnection

/** Read bodies on the catalog_models table; [kind] 10 reads every stored id. */
class ReadBlock(private val kind: Byte) : (SQLiteConnection) -> List<String> {
    override fun invoke(connection: SQLiteConnection): List<String> = when (kind.toInt()) {
        10 -> connection.prepare("SELECT `id` FROM `catalog_models`").use { statement ->
            val ids = ArrayList<String>()
            // Ids are read as text from column 0, one per step, and the query has no ORDER BY.
            while (statement.step()) ids.add(statement.getText(0))
            ids
        }
        else -> throw IllegalArgumentException("ReadBlock kind $kind")
    }
}
