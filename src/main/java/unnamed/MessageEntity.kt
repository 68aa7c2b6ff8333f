/*
 * Converts messages between the ChatMessage domain type, the MessageEntity row and SQLite
 * statements. Writes go ChatMessage, then toEntity, then bindMessage into MESSAGE_INSERT; reads go
 * MESSAGE_SELECT, then readMessage, then toChatMessage. Attachments, variants and stats travel as
 * JSON made with the caller's Json, and empty values are stored as NULL, which reads back as empty
 * lists or null stats. isStreaming maps to isPartial. toEntity always writes null sourcesJson and
 * tokenCount, and toChatMessage never reads those two columns or isError, so a ChatMessage's error
 * state comes from errorMessage alone. toChatMessage passes its arguments by position, so their
 * order must follow ChatMessage's constructor.
 */
package unnamed

import androidx.sqlite.SQLiteStatement
import com.dorlaza.iachat.domain.model.MediaAttachment
import com.dorlaza.iachat.domain.model.MessageRole
import com.dorlaza.iachat.domain.model.MessageStats
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * A row of the messages table. role holds the enum name; attachmentsJson, variantsJson and
 * statsJson hold JSON, null when there is nothing to store.
 */
data class MessageEntity(
    val id: String,
    val conversationId: String,
    val role: String,
    val content: String,
    val attachmentsJson: String?,
    val isPartial: Boolean,
    val isError: Boolean,
    val errorMessage: String?,
    val variantsJson: String?,
    val selectedVariantIndex: Int,
    val sourcesJson: String?,
    val tokenCount: Int?,
    val statsJson: String?,
    val createdAt: Long,
)

// Every statement below lists the columns in this order.
internal const val MESSAGE_SELECT = "SELECT `id`, `conversationId`, `role`, `content`, `attachmentsJson`, " +
    "`isPartial`, `isError`, `errorMessage`, `variantsJson`, `selectedVariantIndex`, `sourcesJson`, " +
    "`tokenCount`, `statsJson`, `createdAt` FROM `messages`"

/**
 * Fourteen placeholders in MESSAGE_SELECT's column order, filled one to one by bindMessage.
 */
internal const val MESSAGE_INSERT = "INSERT OR REPLACE INTO `messages` (`id`, `conversationId`, `role`, " +
    "`content`, `attachmentsJson`, `isPartial`, `isError`, `errorMessage`, `variantsJson`, " +
    "`selectedVariantIndex`, `sourcesJson`, `tokenCount`, `statsJson`, `createdAt`) " +
    "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"

/** Binds the 14 columns to parameters 1 to 14. */
internal fun bindMessage(statement: SQLiteStatement, entity: MessageEntity) {
    // Parameters are 1-based while readMessage's columns are 0-based. For example, createdAt is
    // parameter 14 here and column 13 there.
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.conversationId)
    statement.bindText(3, entity.role)
    statement.bindText(4, entity.content)
    bindTextOrNull(statement, 5, entity.attachmentsJson)
    // Booleans are stored as 1 or 0, and getBoolean reads them back.
    statement.bindBoolean(6, entity.isPartial)
    statement.bindBoolean(7, entity.isError)
    bindTextOrNull(statement, 8, entity.errorMessage)
    bindTextOrNull(statement, 9, entity.variantsJson)
    statement.bindLong(10, entity.selectedVariantIndex.toLong())
    bindTextOrNull(statement, 11, entity.sourcesJson)
    // tokenCount is a nullable Int, so it needs its own bindNull branch; nullable text columns go
    // through bindTextOrNull.
    if (entity.tokenCount == null) statement.bindNull(12) else statement.bindLong(12, entity.tokenCount.toLong())
    bindTextOrNull(statement, 13, entity.statsJson)
    // Adding a column means changing both SQL strings, this binder and readMessage together.
    statement.bindLong(14, entity.createdAt)
}

/** Reads the current row of a statement made from MESSAGE_SELECT. */
internal fun readMessage(statement: SQLiteStatement): MessageEntity = MessageEntity(
    id = statement.getText(0),
    conversationId = statement.getText(1),
    role = statement.getText(2),
    content = statement.getText(3),
    attachmentsJson = if (statement.isNull(4)) null else statement.getText(4),
    isPartial = statement.getBoolean(5),
    isError = statement.getBoolean(6),
    errorMessage = if (statement.isNull(7)) null else statement.getText(7),
    variantsJson = if (statement.isNull(8)) null else statement.getText(8),
    selectedVariantIndex = statement.getInt(9),
    sourcesJson = if (statement.isNull(10)) null else statement.getText(10),
    tokenCount = if (statement.isNull(11)) null else statement.getInt(11),
    statsJson = if (statement.isNull(12)) null else statement.getText(12),
    createdAt = statement.getLong(13),
)

/**
 * Empty lists and null stats are stored as null. The row is marked as an error when it carries an
 * error message.
 */
fun ChatMessage.toEntity(json: Json): MessageEntity = MessageEntity(
    id = id,
    conversationId = chatId,
    role = role.name,
    content = content,
    attachmentsJson = if (attachments.isEmpty()) null else json.encodeToString(ListSerializer(MediaAttachment.serializer()), attachments),
    isPartial = isStreaming,
    isError = errorMessage != null,
    errorMessage = errorMessage,
    variantsJson = encodeVariants(json, variants),
    selectedVariantIndex = selectedVariantIndex,
    sourcesJson = null,
    tokenCount = null,
    statsJson = stats?.let { json.encodeToString(MessageStats.serializer(), it) },
    createdAt = createdAt,
)

/**
 * A role name that no longer matches an enum constant reads as SYSTEM; JSON that cannot be decoded
 * reads as no attachments, no variants or no stats instead of failing the whole list.
 */
fun MessageEntity.toChatMessage(json: Json): ChatMessage = ChatMessage(
    id,
    conversationId,
    runCatching { MessageRole.valueOf(role) }.getOrDefault(MessageRole.SYSTEM),
    content,
    attachmentsJson?.let { text ->
        runCatching { json.decodeFromString(ListSerializer(MediaAttachment.serializer()), text) }.getOrDefault(emptyList())
    } ?: emptyList(),
    isPartial,
    errorMessage,
    variantsJson?.let { text ->
        runCatching { json.decodeFromString(ListSerializer(String.serializer()), text) }.getOrDefault(emptyList())
    } ?: emptyList(),
    selectedVariantIndex,
    createdAt,
    statsJson?.let { text -> runCatching { json.decodeFromString(MessageStats.serializer(), text) }.getOrNull() },
)

/**
 * An empty list is stored as NULL, not "[]". For example, ["a","b"] is stored as the JSON text
 * ["a","b"], and both the null and the decode branch of toChatMessage can yield an empty list.
 */
internal fun encodeVariants(json: Json, variants: List<String>): String? =
    if (variants.isEmpty()) null else json.encodeToString(ListSerializer(String.serializer()), variants)
