/*
 * Declares the data passed between exporting and importing a shared conversation: the request to
 * pack, the archive read back, the accepted envelope types and the import result. It also declares
 * the codec contract and a check for zip bytes. readShareArchive hands the bytes to a
 * TaskCoroutine and suspends until that task yields a ManifestArchive or null.
 */
package unnamed

import com.dorlaza.iachat.domain.share.NmiacEnvelope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.coroutineScope

/**
 * Packs a conversation's manifest (the envelope JSON) and its attachment files into one zip, with
 * the manifest as manifest.json and each file under its relative path.
 */
interface ShareArchiveCodec {
    /**
     * The result is typed Any, so the caller must cast it to what the codec in use produces.
     */
    suspend fun packArchive(manifestJson: String, attachments: Map<*, *>): Any
}

/** One conversation to export: the envelope and the attachment files it names (path -> bytes). */
class ShareRequest(val envelope: NmiacEnvelope, val attachments: Map<String, ByteArray>)

/** A share archive read back: the manifest JSON and the other files by their entry names. */
class ManifestArchive(val json: String, val files: Map<String, ByteArray>)

/** The envelope types this app imports. */
object NmiacTypes {
    val ALL: Set<String> = setOf("nmiac.chat")
}

/** What an import created: how many messages and attachments, in which new conversation. */
data class ImportSummary(
    val messageCount: Int,
    val attachmentCount: Int,
    val conversation: String,
    val title: String,
)

/** True when the bytes start like a zip archive (local file header "PK\u0003\u0004"). */
fun isShareArchive(bytes: ByteArray): Boolean =
    bytes.size >= 4 && bytes[0] == 0x50.toByte() && bytes[1] == 0x4B.toByte() &&
        bytes[2] == 0x03.toByte() && bytes[3] == 0x04.toByte()

/**
 * Reads a share archive (TaskCoroutine kind 1): manifest.json as the JSON, every other file entry by
 * name. Null when the bytes are no zip, cannot be read, or hold no manifest.
 */
suspend fun readShareArchive(bytes: ByteArray): ManifestArchive? = coroutineScope {
    /**
     * The task receives this scope and the caller's continuation. Its result, which may arrive
     * after a suspension, is cast to ManifestArchive or null.
     */
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        TaskCoroutine(bytes, null, 1.toByte()).invoke(this, ContinuationName.of(continuation))
    } as ManifestArchive?
}

// The exporter and importer under the names the chat view model gives them.
typealias ChatExporter = ConversationExporter
typealias ChatImporter = ConversationImporter
