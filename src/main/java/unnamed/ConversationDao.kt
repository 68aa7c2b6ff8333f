/*
 * Reads and writes the conversations table through Room's performSuspending. Its flags mark each
 * write here as a transaction that is not read-only, and the lookup as a read-only call without a
 * transaction. The lookup delegates to ConversationsQuery. Each write prepares its own SQL, binds
 * values by placeholder position and runs it with one step.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

/** Room DAO of the conversations table. */
interface ConversationDao {
    suspend fun insert(conversation: Conversation)

    suspend fun findById(id: String): Conversation?

    suspend fun updateTitle(id: String, title: String, updatedAt: Long)

    /** Deletes the conversation together with its messages. */
    suspend fun delete(id: String)
}

/**
 * Holds the Room database that every method runs against.
 */
class ConversationDaoImpl(val database: RoomDatabase) : ConversationDao {

    override suspend fun insert(conversation: Conversation) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("INSERT INTO `conversations` (`id`, `title`, `modelId`, `createdAt`, `updatedAt`) " +
                "VALUES (?, ?, ?, ?, ?)").use { statement ->
                statement.bindText(1, conversation.id)
                statement.bindText(2, conversation.title)
                // modelId is the only nullable column among those bound here.
                bindTextOrNull(statement, 3, conversation.modelId)
                statement.bindLong(4, conversation.createdAt)
                statement.bindLong(5, conversation.updatedAt)
                statement.step()
            }
        }
    }

    /**
     * ConversationsQuery kind 2 returns the row or null typed as Any?, so the result is cast.
     */
    override suspend fun findById(id: String): Conversation? =
        performSuspending(database, true, false, ConversationsQuery(2, id)) as Conversation?

    override suspend fun updateTitle(id: String, title: String, updatedAt: Long) {
        // Bind indexes follow the placeholders: title, then updatedAt, then id. An id with no row
        // changes nothing and raises no error.
        performSuspending(database, false, true) { connection ->
            connection.prepare("UPDATE `conversations` SET `title` = ?, `updatedAt` = ? WHERE `id` = ?").use { statement ->
                statement.bindText(1, title)
                statement.bindLong(2, updatedAt)
                statement.bindText(3, id)
                statement.step()
            }
        }
    }

    // Both deletes run in one transaction, so no message outlives its conversation.
    override suspend fun delete(id: String) {
        // Messages are deleted before the conversation; an unknown id removes nothing from either
        // table.
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM `messages` WHERE `conversationId` = ?").use { statement ->
                statement.bindText(1, id)
                statement.step()
            }
            connection.prepare("DELETE FROM `conversations` WHERE `id` = ?").use { statement ->
                statement.bindText(1, id)
                statement.step()
            }
        }
    }
}
