/*
 * A marker DAO type whose implementation only carries the Room database.
 */
package unnamed

import androidx.room.RoomDatabase

/** Room DAO of the document_vectors and document_chunks tables. */
interface DocumentVectorDao

class DocumentVectorDaoImpl(val database: RoomDatabase) : DocumentVectorDao
