/*
 * Declares an empty DAO interface and an implementation that exposes its RoomDatabase.
 */
package unnamed

import androidx.room.RoomDatabase

/** Room DAO of the prompts table. */
interface PromptDao

class PromptDaoImpl(val database: RoomDatabase) : PromptDao
