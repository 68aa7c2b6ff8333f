/*
 * Adds `upsert` and `insert` to the models DAO by running a statement block on the DAO's Room
 * database through `performSuspending`, as a write inside a transaction.
 */
package unnamed

import androidx.room.util.performSuspending

// The Room DAO of the models table under the names its writers give it: the download worker injects
// it as ModelStore, the Models and Model config actions cast it to ModelDaoImpl / ModelConfigDaoImpl.
typealias ModelStore = ModelEntityDao
typealias ModelDaoImpl = ModelEntityDaoImpl
typealias ModelConfigDaoImpl = ModelEntityDaoImpl

/** Writes the row, replacing the one with the same id if there is one. */
suspend fun ModelEntityDao.upsert(entity: ModelEntity) {
    // Only `ModelEntityDaoImpl` exposes the database, so any other `ModelEntityDao` implementation
    // would fail this cast with a `ClassCastException`.
    performSuspending((this as ModelEntityDaoImpl).database, false, true, StatementBlock(entity, 12))
}

/** Same statement as [upsert]: an imported model gets a fresh id, so it never meets an old row. */
suspend fun ModelEntityDao.insert(entity: ModelEntity) = upsert(entity)
