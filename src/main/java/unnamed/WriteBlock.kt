package unnamed

import androidx.sqlite.SQLiteConnection

/**
 * Write bodies on the catalog_models table; [kind] picks one: 13 runs the SQL in [a] with the ids
 * in [b] bound in order, 14 inserts or replaces the CatalogModel rows in [b] through the catalog
 * DAO in [a].
 */
class WriteBlock(private val a: Any?, private val b: Any?, private val kind: Byte) : (SQLiteConnection) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(connection: SQLiteConnection): Any? {
        when (kind.toInt()) {
            13 -> connection.prepare(a as String).use { statement ->
                (b as List<String>).forEachIndexed { index, id -> statement.bindText(index + 1, id) }
                statement.step()
            }
            14 -> (a as CatalogDaoImpl).insertAdapter.insert(connection, b as List<CatalogModel>)
            else -> throw IllegalArgumentException("WriteBlock kind $kind")
        }
        return Unit
    }
}
