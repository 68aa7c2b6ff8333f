/*
 * Turns a slot number into a newly built DAO over one database. Each call creates a new object, so
 * any reuse is the caller's job. An index outside the six slots throws.
 */
package unnamed

import androidx.room.RoomDatabase

/** Builds the DAO of one of AppDatabase_Impl's lazy slots, 0 to 5. */
class LazyInitializer(private val db: RoomDatabase, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> CatalogDaoImpl(db)
        1 -> ConversationDaoImpl(db)
        2 -> DocumentVectorDaoImpl(db)
        3 -> MessageDaoImpl(db)
        4 -> ModelEntityDaoImpl(db)
        5 -> PromptDaoImpl(db)
        else -> throw IllegalArgumentException("No DAO slot $index")
    }
}
