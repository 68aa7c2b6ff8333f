package unnamed

import androidx.room.RoomDatabase

/** Room DAO of the conversations table. */
interface ConversationDao

class ConversationDaoImpl(val database: RoomDatabase) : ConversationDao
