/*
 * Runs on a connection that Room hands in and returns a result typed Any?, which callers cast.
 * Each kind prepares its SQL, binds arg when it needs one and steps through the rows.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Query bodies of the chat tables, run through createFlow or performSuspending; [kind] picks one:
 * 1 reads every conversation, the most recently updated first; 2 reads the conversation whose id
 * is [arg] (null if none); 3 reads the messages of the conversation [arg], oldest first, in
 * insertion order when two share a time.
 */
class ConversationsQuery(private val kind: Int, private val arg: String? = null) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = when (kind) {
        1 -> connection.prepare("$CONVERSATION_SELECT ORDER BY `updatedAt` DESC").use { statement ->
            val rows = ArrayList<Conversation>()
            while (statement.step()) rows.add(readConversation(statement))
            rows
        }
        2 -> connection.prepare("$CONVERSATION_SELECT WHERE `id` = ?").use { statement ->
            statement.bindText(1, arg as String)
            // Only the first matching row is read.
            if (statement.step()) readConversation(statement) else null
        }
        3 -> connection.prepare("$MESSAGE_SELECT WHERE `conversationId` = ? ORDER BY `createdAt`, `rowid`").use { statement ->
            statement.bindText(1, arg as String)
            val rows = ArrayList<MessageEntity>()
            while (statement.step()) rows.add(readMessage(statement))
            rows
        }
        else -> throw IllegalArgumentException("ConversationsQuery kind $kind")
    }
}

/**
 * readConversation reads columns by position, so this column order must stay in step with it.
 */
internal const val CONVERSATION_SELECT =
    "SELECT `id`, `title`, `modelId`, `createdAt`, `updatedAt` FROM `conversations`"

/**
 * Indexes 0 to 4 follow CONVERSATION_SELECT. A NULL modelId becomes null, and every other column
 * is read as non-null.
 */
internal fun readConversation(statement: SQLiteStatement): Conversation = Conversation(
    id = statement.getText(0),
    title = statement.getText(1),
    modelId = if (statement.isNull(2)) null else statement.getText(2),
    createdAt = statement.getLong(3),
    updatedAt = statement.getLong(4),
)
