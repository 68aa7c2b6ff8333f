/*
 * Exports one conversation as an envelope plus a map of attachment bytes, or returns null when the
 * gateway has no such conversation. It takes a single snapshot of the messages and copies each
 * message and attachment into the export types. Attachment bytes go into the map under a generated
 * relative path, and the same path is written into that attachment's attachmentFile field.
 * Attachments that are not copied keep their metadata with a null attachmentFile, and dataBase64
 * is always null.
 */
package unnamed

import com.dorlaza.iachat.domain.model.AttachmentType
import com.dorlaza.iachat.domain.model.MediaAttachment
import com.dorlaza.iachat.domain.share.NmiacAttachment
import com.dorlaza.iachat.domain.share.NmiacConversation
import com.dorlaza.iachat.domain.share.NmiacEnvelope
import com.dorlaza.iachat.domain.share.NmiacMessage
import kotlinx.coroutines.flow.first

/**
 * Builds the envelope and the attachment bytes for one conversation.
 * Returns null when the conversation is not found.
 */
class ConversationExporter(
  private val gateway: ChatStore,
  private val store: AttachmentStore,
) {
  suspend fun exportConversation(conversationId: String): ShareRequest? {
    val chat = gateway.findConversation(conversationId) ?: return null
    // first() takes only the messages present now; later updates to the flow are not exported.
    val messages = gateway.observeMessages(conversationId).first()
    // LinkedHashMap keeps the files in the order they were numbered.
    val bytes = LinkedHashMap<String, ByteArray>()
    var fileCount = 0
    val out = ArrayList<NmiacMessage>(messages.size)
    for (message in messages) {
      val outAtt = ArrayList<NmiacAttachment>(message.attachments.size)
      for (attachment in message.attachments) {
        val relPath: String? =
          if ((attachment.sizeBytes ?: 0L) in 1..MAX_ATTACHMENT_BYTES) {
            // Size is checked twice, once on the recorded size and once on the bytes actually
            // read. A failed read gives null through getOrNull, so that attachment is exported
            // without a file.
            store.readBytes(attachment.path).getOrNull()?.takeIf { it.size <= MAX_ATTACHMENT_BYTES }?.let {
              // The counter grows only for stored files, so names have no gaps. For example, the
              // third stored PNG becomes attachments/att_003.png, and the 1000th file becomes
              // att_1000 because padStart never truncates.
              val ext = extensionFor(attachment)
              "attachments/att_${(++fileCount).toString().padStart(3, '0')}$ext".also { rel -> bytes[rel] = it }
            }
          } else {
            null
          }
        outAtt += NmiacAttachment(
          type = attachment.type,
          mime = attachment.mime,
          displayName = attachment.displayName,
          durationMs = attachment.durationMs,
          sizeBytes = attachment.sizeBytes,
          dataBase64 = null,
          attachmentFile = relPath,
        )
      }
      out += NmiacMessage(
        id = message.id,
        role = message.role,
        content = message.content,
        createdAt = message.createdAt,
        isPartial = message.isStreaming,
        errorMessage = message.errorMessage,
        variants = message.variants,
        selectedVariantIndex = message.selectedVariantIndex,
        attachments = outAtt,
        stats = message.stats,
      )
    }
    val envelope =
      NmiacEnvelope(
        exportedAt = Clock.now(),
        conversation =
          NmiacConversation(
            id = chat.id,
            title = chat.title,
            modelId = chat.modelId,
            createdAt = chat.createdAt,
            updatedAt = chat.updatedAt,
          ),
        messages = out,
      )
    return ShareRequest(envelope, bytes)
  }

  private fun extensionFor(attachment: MediaAttachment): String {
    val mime = attachment.mime
    // Order matters because the later tests use contains. For example, audio/x-wav gives .wav and
    // video/mp4 gives .m4a.
    val mimeExt =
      when {
        mime.startsWith("image/png", true) -> ".png"
        mime.startsWith("image/jpeg", true) || mime.startsWith("image/jpg", true) -> ".jpg"
        mime.startsWith("image/webp", true) -> ".webp"
        mime.contains("wav", true) -> ".wav"
        mime.contains("mpeg", true) || mime.contains("mp3", true) -> ".mp3"
        mime.contains("ogg", true) -> ".ogg"
        mime.contains("m4a", true) || mime.contains("mp4", true) -> ".m4a"
        mime.startsWith("application/pdf", true) -> ".pdf"
        else -> null
      }
    if (mimeExt != null) return mimeExt
    val name = attachment.displayName ?: attachment.path
    // The first dot is used. "report.final.pdf" yields ".final.pdf", which fails the
    // letter-or-digit test and falls through. Leading-dot and trailing-dot names are skipped.
    val dot = name.indexOf('.')
    if (dot in 1 until name.length - 1) {
      val ext = name.substring(dot).lowercase()
      if (ext.length in 2..8 && ext.substring(1).all { it.isLetterOrDigit() }) return ext
    }
    // This is the last fallback when neither the MIME type nor the name gives a usable extension.
    return when (attachment.type) {
      AttachmentType.IMAGE -> ".img"
      AttachmentType.DOCUMENT -> ".bin"
      AttachmentType.AUDIO -> ".audio"
    }
  }

  private companion object {
    /** Largest attachment, in bytes, that is copied into the bundle (8 MiB). */
    const val MAX_ATTACHMENT_BYTES = 8_388_608L
  }
}
