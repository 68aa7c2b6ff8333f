/*
 * Reads and writes message rows through Room's connection API. Every write runs in
 * performSuspending as a non-read-only transaction, so the statements of one call commit or roll
 * back together. Observation is a Room flow tied to the messages table. No method takes isError as
 * a parameter: each update derives it from whether an error message is given.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.room.coroutines.createFlow
import kotlinx.coroutines.flow.Flow

/** Room DAO of the messages table. */
interface MessageDao {
    /** Inserts or replaces the row, and moves the conversation's updatedAt up to the message's time. */
    suspend fun insert(message: MessageEntity)

    /** The messages of a conversation, oldest first; emits again after each change of the table. */
    fun observeByConversation(conversationId: String): Flow<List<MessageEntity>>

    /**
     * Overwrites only the text and the partial flag. Variants, error and stats keep their stored
     * values, and an unknown id changes zero rows without error.
     */
    suspend fun updateContent(id: String, content: String, isPartial: Boolean)

    /**
     * Unlike replaceLastAnswer, the caller chooses isPartial and stored stats are left untouched.
     */
    suspend fun replaceAnswer(
        id: String,
        content: String,
        variantsJson: String?,
        selectedVariantIndex: Int,
        isPartial: Boolean,
        errorMessage: String?,
    )

    /** Stores a finished answer with its alternatives; the message is no longer partial. */
    suspend fun replaceLastAnswer(
        content: String,
        variantsJson: String?,
        selectedVariantIndex: Int,
        errorMessage: String?,
        statsJson: String?,
        id: String,
    )

    /** Stores a finished answer; the message is no longer partial. */
    suspend fun updateLastAnswer(content: String, errorMessage: String?, statsJson: String?, id: String)

    /**
     * Removes one row by id and leaves the conversation's updatedAt as it was.
     */
    suspend fun delete(id: String)
}

/**
 * Every statement is closed by use, even when step throws.
 */
class MessageDaoImpl(val database: RoomDatabase) : MessageDao {

    override suspend fun insert(message: MessageEntity) {
        // Because this is a write transaction, the row insert and the conversation bump commit
        // together. If the second statement throws, the inserted row is rolled back as well.
        performSuspending(database, false, true) { connection ->
            connection.prepare(MESSAGE_INSERT).use { statement ->
                bindMessage(statement, message)
                // An existing id has its whole row replaced, so every column is rewritten from the
                // entity.
                statement.step()
            }
            // MAX stops updatedAt from moving back. With updatedAt 2000, a message at 1500 leaves
            // 2000, while one at 2500 moves it to 2500. With no conversation of that id, zero rows
            // change.
            connection.prepare("UPDATE `conversations` SET `updatedAt` = MAX(`updatedAt`, ?) WHERE `id` = ?").use { statement ->
                statement.bindLong(1, message.createdAt)
                statement.bindText(2, message.conversationId)
                statement.step()
            }
        }
    }

    /**
     * Room runs the query again after any write to the messages table, including writes for other
     * conversations. The unchecked cast trusts ConversationsQuery(3, …) to produce the entity
     * list.
     */
    @Suppress("UNCHECKED_CAST")
    override fun observeByConversation(conversationId: String): Flow<List<MessageEntity>> =
        createFlow(database, false, arrayOf("messages"), ConversationsQuery(3, conversationId)) as Flow<List<MessageEntity>>

    override suspend fun delete(id: String) {
        // A missing id deletes nothing and raises no error.
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM `messages` WHERE `id` = ?").use { statement ->
                statement.bindText(1, id)
                statement.step()
            }
        }
    }

    override suspend fun updateContent(id: String, content: String, isPartial: Boolean) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("UPDATE `messages` SET `content` = ?, `isPartial` = ? WHERE `id` = ?").use { statement ->
                statement.bindText(1, content)
                // bindBoolean stores 1 or 0.
                statement.bindBoolean(2, isPartial)
                statement.bindText(3, id)
                statement.step()
            }
        }
    }

    override suspend fun replaceAnswer(
        id: String,
        content: String,
        variantsJson: String?,
        selectedVariantIndex: Int,
        isPartial: Boolean,
        errorMessage: String?,
    ) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("UPDATE `messages` SET `content` = ?, `variantsJson` = ?, `selectedVariantIndex` = ?, " +
                "`isPartial` = ?, `isError` = ?, `errorMessage` = ? WHERE `id` = ?").use { statement ->
                statement.bindText(1, content)
                // A null list is stored as SQL NULL rather than as text.
                bindTextOrNull(statement, 2, variantsJson)
                statement.bindLong(3, selectedVariantIndex.toLong())
                statement.bindBoolean(4, isPartial)
                // A null errorMessage writes 0, which clears an earlier error; any text writes 1.
                statement.bindBoolean(5, errorMessage != null)
                bindTextOrNull(statement, 6, errorMessage)
                statement.bindText(7, id)
                statement.step()
            }
        }
    }

    /**
     * id comes last in the signature and is bound at parameter 7, the WHERE clause, so positional
     * callers must pass it at the end.
     */
    override suspend fun replaceLastAnswer(
        content: String,
        variantsJson: String?,
        selectedVariantIndex: Int,
        errorMessage: String?,
        statsJson: String?,
        id: String,
    ) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("UPDATE `messages` SET `content` = ?, `variantsJson` = ?, `selectedVariantIndex` = ?, " +
                "`isPartial` = 0, `isError` = ?, `errorMessage` = ?, `statsJson` = ? WHERE `id` = ?").use { statement ->
                statement.bindText(1, content)
                bindTextOrNull(statement, 2, variantsJson)
                statement.bindLong(3, selectedVariantIndex.toLong())
                // isError is parameter 4 here, because isPartial is a literal 0 in the SQL. That
                // shifts every later index down by one compared with replaceAnswer.
                statement.bindBoolean(4, errorMessage != null)
                bindTextOrNull(statement, 5, errorMessage)
                // A null statsJson writes NULL, which erases any stats stored before.
                bindTextOrNull(statement, 6, statsJson)
                statement.bindText(7, id)
                statement.step()
            }
        }
    }

    /**
     * Leaves variantsJson and selectedVariantIndex as stored, unlike replaceLastAnswer.
     */
    override suspend fun updateLastAnswer(content: String, errorMessage: String?, statsJson: String?, id: String) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("UPDATE `messages` SET `content` = ?, `isPartial` = 0, `isError` = ?, " +
                "`errorMessage` = ?, `statsJson` = ? WHERE `id` = ?").use { statement ->
                statement.bindText(1, content)
                // isError follows errorMessage: null gives 0, any text gives 1.
                statement.bindBoolean(2, errorMessage != null)
                bindTextOrNull(statement, 3, errorMessage)
                bindTextOrNull(statement, 4, statsJson)
                // Parameter 5 is the WHERE id, the last placeholder.
                statement.bindText(5, id)
                statement.step()
            }
        }
    }
}
