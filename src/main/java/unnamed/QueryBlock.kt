/*
 * A function object over a connection whose query is chosen by an integer kind. Only kind 17 is
 * handled, turning each models-table row into a ModelEntity with readModel, and any other kind
 * throws.
 */
package unnamed

import androidx.sqlite.SQLiteConnection

/** Query bodies for Room flows; [kind] 17 reads every row of the models table. */
class QueryBlock(private val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = when (kind) {
        17 -> connection.prepare(MODEL_SELECT).use { statement ->
            val rows = ArrayList<ModelEntity>()
            // Each step advances one row, so an empty table yields an empty list.
            while (statement.step()) rows.add(readModel(statement))
            rows
        }
        else -> throw IllegalArgumentException("QueryBlock kind $kind")
    }
}
