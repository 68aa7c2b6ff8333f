/*
 * Holds one write on catalog_models as a function of a SQLite connection, so a caller that owns a
 * connection can run it in place. The kind byte decides how target and values are read. Each run
 * steps at most one prepared statement or hands the whole list to the DAO's insert adapter, and
 * always returns Unit.
 */
package unnamed

import androidx.sqlite.SQLiteConnection

/**
 * Write bodies on the catalog_models table; [kind] picks one: 13 runs the SQL in [target] with the ids
 * in [values] bound in order, 14 inserts or replaces the CatalogModel rows in [values] through the catalog
 * DAO in [target].
 */
class WriteBlock(private val target: Any?, private val values: Any?, private val kind: Byte) : (SQLiteConnection) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(connection: SQLiteConnection): Any? {
        when (kind.toInt()) {
            13 -> connection.prepare(target as String).use { statement ->
                (values as List<String>).forEachIndexed { index, id -> statement.bindText(index + 1, id) }
                // step() runs once, which is enough for a write with no result rows. use closes
                // the statement even if binding or stepping throws.
                statement.step()
            }
            // The whole list goes through the DAO's insert adapter in one call on this same
            // connection.
            14 -> (target as CatalogDaoImpl).insertAdapter.insert(connection, values as List<CatalogModel>)
            else -> throw IllegalArgumentException("WriteBlock kind $kind")
        }
        return Unit
    }
}
