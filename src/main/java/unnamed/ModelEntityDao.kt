/*
 * Writes one changed models row through Room in a write transaction. update binds the entity's
 * sixteen columns to MODEL_UPDATE's SET list, then binds its id again at 17 for the WHERE clause.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

/** Room DAO of the models table. */
interface ModelEntityDao {
    suspend fun update(entity: ModelEntity)
}

class ModelEntityDaoImpl(val database: RoomDatabase) : ModelEntityDao {

    /** Rewrites the row with the entity's id; without one nothing changes. */
    override suspend fun update(entity: ModelEntity) {
        performSuspending(database, false, true) { connection ->
            connection.prepare(MODEL_UPDATE).use { statement ->
                bindModel(statement, entity)
                statement.bindText(17, entity.id)
                statement.step()
            }
        }
    }
}
