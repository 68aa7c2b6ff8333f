/*
 * Syncs the cached catalog with a new model list, using up to three database calls: one read of
 * the stored ids, one delete of the ids missing from the new list, and one write of the new rows.
 * The delete and the write are each skipped when there is nothing to do.
 */
package unnamed

import java.util.ArrayList

interface CatalogDao {
    // Removes stored models missing from the given list, then writes the given list.
    suspend fun deleteStaleModels(items: ArrayList<CatalogModel>) {
        // Duplicate ids in items collapse into one set entry; only membership matters here.
        val activeIds = items.map(CatalogModel::id).toSet()
        // The default method needs the Room implementation's db, so this cast fails for any other
        // CatalogDao implementation.
        val store = this as CatalogDaoImpl
        // The stored ids are read before any write, so they reflect the table as it was when this
        // sync began.
        val storedIds: List<String> = DbExecutor.performSuspending(store.db, true, false, ReadBlock(10.toByte()))
        // Only ids that are stored but absent from items are deleted.
        val missingIds = storedIds.filterNot { it in activeIds }
        if (missingIds.isNotEmpty()) {
            val builder = StringBuilder()
            builder.append("DELETE FROM catalog_models WHERE id IN (")
            // One placeholder per missing id, bound in the same order.
            SqlPlaceholders.append(missingIds.size, builder)
            val deleteSql = builder.append(")").toString()
            // The delete and the write are separate performSuspending calls, so a failure in the
            // write leaves the deletions already made.
            DbExecutor.performSuspending(store.db, false, true, WriteBlock(deleteSql, missingIds, 13.toByte()))
        }
        // With an empty list nothing is written, but every stored model was already deleted above.
        if (items.isNotEmpty()) {
            DbExecutor.performSuspending(store.db, false, true, WriteBlock(store, items, 14.toByte()))
        }
    }
}
