package unnamed

import androidx.room.RoomDatabase

/** Room DAO of the messages table. */
interface MessageDao

class MessageDaoImpl(val database: RoomDatabase) : MessageDao
