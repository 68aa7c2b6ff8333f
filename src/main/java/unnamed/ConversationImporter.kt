/*
 * Turns a shared conversation into a brand-new chat in ChatStore, whether it arrives as a share
 * archive or as raw JSON bytes. importConversation decodes the envelope, checks its type and
 * format version, creates the chat, and replays the messages in createdAt order. For each
 * attachment it calls importAttachment, so MediaProcessor stores the media under the new chat id.
 * Errors come back as a failed Result.
 */
package unnamed

import com.dorlaza.iachat.domain.model.AttachmentType
import com.dorlaza.iachat.domain.model.MediaAttachment
import com.dorlaza.iachat.domain.model.MessageRole
import com.dorlaza.iachat.domain.share.NmiacAttachment
import com.dorlaza.iachat.domain.share.NmiacEnvelope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.random.Random

/**
 * Importa una conversacion compartida como un **nuevo** chat con ids frescos,
 * resolviendo los adjuntos referenciados por `attachmentFile`.
 */
class ConversationImporter(
    val repository: ChatStore,
    val mediaProcessor: MediaProcessor,
    val json: Json,
    archiveCodec: ShareArchiveCodec,
) {
    suspend fun importConversation(bytes: ByteArray): Result<ImportSummary> = runCatching {
        // Un paquete trae el JSON y los archivos adjuntos aparte; si no, los bytes son el JSON.
        val archive = if (isShareArchive(bytes)) withContext(Dispatchers.IO) { readShareArchive(bytes) } else null
        val (text, files) = if (archive != null) {
            archive.json to archive.files
        } else {
            bytes.decodeToString() to emptyMap<String, ByteArray>()
        }
        val env = json.decodeFromString<NmiacEnvelope>(text)
        // A failing require throws, and runCatching turns that into the failure with this message.
        // Format version 1 or lower passes, and 2 is rejected.
        require(env.type in ALLOWED_TYPES) { "Tipo de archivo no soportado: ${env.type}" }
        require(env.formatVersion <= 1) {
            "Versión del archivo (${env.formatVersion}) más nueva que esta app."
        }

        // Stops the marker from stacking: "Notes" becomes "Notes (importada)", while "Notes
        // (importada)" stays as it is.
        val suffix = if (env.conversation.title.endsWith("(importada)")) "" else " (importada)"
        val newChat = repository.createChat(env.conversation.modelId, env.conversation.title + suffix)
        val sorted = env.messages.sortedBy { it.createdAt }
        // Counts only attachments that resolved and ingested.
        var attachments = 0
        sorted.forEachIndexed { i, msg ->
            val media = msg.attachments.mapNotNull { importAttachment(it, newChat.id, files).also { a -> if (a != null) attachments++ } }
            // A non-positive createdAt becomes the current time plus the message index. Such
            // messages sort first, so at time T the indexes 0 and 1 get T and T+1, still in order.
            val ts = if (msg.createdAt > 0) msg.createdAt else Clock.System.now().toEpochMilliseconds() + i
            val prefix = when (msg.role) {
                MessageRole.USER -> "u_"
                MessageRole.ASSISTANT -> "a_"
                MessageRole.SYSTEM -> "s_"
            }
            // The id is a role prefix plus a random Long in hex, which can be negative, e.g.
            // "u_-1f3a".
            repository.addMessage(
                ChatMessage(
                    id = "${prefix}${Random.nextLong().toString(16)}",
                    chatId = newChat.id,
                    role = msg.role, content = msg.content, attachments = media,
                    isStreaming = false, errorMessage = msg.errorMessage,
                    variants = msg.variants, selectedVariantIndex = msg.selectedVariantIndex,
                    createdAt = ts, stats = msg.stats,
                ),
            )
        }
        ImportSummary(sorted.size, attachments, newChat.id, newChat.title)
    }

    @OptIn(ExperimentalEncodingApi::class)
    suspend fun importAttachment(
        attachment: NmiacAttachment, chatId: String, files: Map<String, ByteArray>,
    ): MediaAttachment? {
        // attachmentFile takes precedence over dataBase64. A missing archive entry or undecodable
        // base64 yields null, and the attachment is dropped.
        val data = when {
            attachment.attachmentFile != null -> files[attachment.attachmentFile]
            attachment.dataBase64 != null -> runCatching { Base64.decode(attachment.dataBase64) }.getOrNull()
            else -> null
        } ?: return null
        // Ingest failures also give null through getOrNull. A document with no displayName is
        // stored as "documento".
        return when (attachment.type) {
            AttachmentType.IMAGE -> mediaProcessor.ingestImage(data, chatId).getOrNull()
            AttachmentType.AUDIO ->
                mediaProcessor.ingestAudio(data, chatId, attachment.durationMs, attachment.mime, attachment.displayName).getOrNull()
            AttachmentType.DOCUMENT ->
                mediaProcessor.ingestDocument(data, attachment.displayName ?: "documento", attachment.mime, chatId).getOrNull()
        }
    }

    private val ALLOWED_TYPES = NmiacTypes.ALL
}
