/*
 * Stores chat attachments as files and reads them back. save writes the bytes under a generated
 * name in the chat's folder and returns a MediaAttachment whose path is the file's absolute path;
 * read, readBytes and the ingest helpers either go through save or read that path back. Every
 * public method switches to the IO dispatcher and wraps its work in runCatching, so I/O and
 * parsing errors come back as a failed Result instead of being thrown. A path stays readable only
 * while the file it names is left in place.
 */
package unnamed

import com.dorlaza.iachat.domain.model.AttachmentType
import com.dorlaza.iachat.domain.model.MediaAttachment
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.text.PDFTextStripper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import kotlin.random.Random

// One attachment store under every name the app gives it: the chat saves and reads attachments
// through it, the exporter reads their bytes and the importer stores the imported ones.
typealias ConfigSource = AttachmentStore
typealias MediaProcessor = AttachmentStore

/**
 * Keeps attachments as files under files/attachments/<chatId>/ and describes each one with a
 * MediaAttachment whose path is the file's absolute path.
 */
class AttachmentStore(private val files: FileProvider) {

    /**
     * Stores the bytes in the chat's folder under a fresh name that keeps the file's extension.
     * The type comes from the MIME type: image/..., audio/..., anything else is a document.
     */
    suspend fun save(
        bytes: ByteArray,
        chatId: String,
        durationMs: Long?,
        mimeTypeHint: String?,
        fileName: String?,
    ): Result<MediaAttachment> = withContext(Dispatchers.IO) {
        // Any exception becomes Result.failure: a folder that cannot be created or written, a full
        // disk during writeBytes, or a bad MIME string. The MediaAttachment is built only after
        // the write returns, so a failed Result never carries a path.
        runCatching {
            // With no hint the MIME type is application/octet-stream. That type falls to DOCUMENT
            // below, and to the .bin extension unless the file name supplies its own extension.
            val mime = mimeTypeHint ?: "application/octet-stream"
            // The prefixes are matched ignoring case, so IMAGE/PNG also counts as an image. Video
            // and text types have no branch of their own and become DOCUMENT.
            val type = when {
                mime.startsWith("image/", true) -> AttachmentType.IMAGE
                mime.startsWith("audio/", true) -> AttachmentType.AUDIO
                else -> AttachmentType.DOCUMENT
            }
            val prefix = when (type) {
                AttachmentType.IMAGE -> "img"
                AttachmentType.AUDIO -> "aud"
                AttachmentType.DOCUMENT -> "doc"
            }
            // The name joins the type prefix, the current time in milliseconds and a random
            // non-negative int in hex, for example img_<millis>_1a2b3c.png. Two saves get the same
            // name only if they fall in the same millisecond and draw the same random number.
            val file = File(
                files.attachmentsDir(chatId),
                "${prefix}_${System.currentTimeMillis()}_${Random.nextInt(0, Int.MAX_VALUE).toString(16)}" +
                    extension(fileName, mime)
            )
            // writeBytes creates or overwrites the file. The size recorded next is bytes.size, the
            // size of what was passed in, not a length read back from disk.
            file.writeBytes(bytes)
            MediaAttachment(type, file.absolutePath, mime, fileName, durationMs, bytes.size.toLong())
        }
    }

    /** A document picked by the user: the same as save with no duration. */
    suspend fun save(sourceBytes: ByteArray, fileName: String, mimeType: String, chatId: String): Result<MediaAttachment> =
        save(sourceBytes, chatId, null, mimeType, fileName)

    /**
     * The text of a stored document, at most maxBytes of it: a PDF's extracted text, any other
     * file read as UTF-8.
     */
    suspend fun read(path: String, maxBytes: Int): Result<String> = withContext(Dispatchers.IO) {
        // A path ending in .pdf makes isPdf return true without opening the file, so a missing PDF
        // fails in PDDocument.load. Any other missing path fails inside isPdf when it opens the
        // file. Both failures end up as Result.failure.
        runCatching {
            val file = File(path)
            if (isPdf(file)) {
                // The whole document's text is extracted before take, so maxBytes limits the
                // number of characters returned, not the pages parsed or the bytes read. The
                // document is closed by use even when extraction throws.
                PDDocument.load(file).use { PDFTextStripper().getText(it) }.take(maxBytes)
            } else {
                FileInputStream(file).use { input ->
                    val buffer = ByteArray(minOf(file.length(), maxBytes.toLong()).toInt())
                    var read = 0
                    // One read call may return fewer bytes than asked, so the loop keeps reading
                    // until the buffer is full. If the stream ends first (n below 0), for example
                    // because the file shrank after length() was taken, the loop stops with what
                    // it has.
                    while (read < buffer.size) {
                        val n = input.read(buffer, read, buffer.size - read)
                        if (n < 0) break
                        read += n
                    }
                    // Only the bytes actually read are decoded. A cut at maxBytes can split a
                    // multi-byte UTF-8 character, and the broken tail then decodes as a
                    // replacement character.
                    String(buffer, 0, read, Charsets.UTF_8)
                }
            }
        }
    }

    /** The raw bytes of a stored attachment. */
    suspend fun readBytes(path: String): Result<ByteArray> = withContext(Dispatchers.IO) {
        // Reads the whole file into memory in one call; a missing or unreadable file gives a
        // failed Result.
        runCatching { File(path).readBytes() }
    }

    /** read(path) without a limit: the raw bytes, as the regenerate path reads images and audio. */
    suspend fun read(path: String): Result<ByteArray> = readBytes(path)

    /**
     * The MIME type is sniffed from the bytes rather than taken from the caller. No file name is
     * passed, so the extension always comes from the sniffed type, for example .png or .jpg.
     */
    suspend fun ingestImage(bytes: ByteArray, chatId: String): Result<MediaAttachment> =
        save(bytes, chatId, null, imageMime(bytes), null)

    /**
     * The caller's MIME type and display name are passed through unchanged. An audio/ MIME makes
     * the attachment AUDIO and keeps durationMs. A MIME containing wav, with no usable extension
     * in the name, gives a .wav file.
     */
    suspend fun ingestAudio(
        bytes: ByteArray,
        chatId: String,
        durationMs: Long?,
        mime: String,
        displayName: String?,
    ): Result<MediaAttachment> = save(bytes, chatId, durationMs, mime, displayName)

    /**
     * save already picks the type from mime; copy then forces DOCUMENT even for an image/ or
     * audio/ MIME. The file name prefix (img or aud) and the extension still follow mime, because
     * they were chosen inside save. A failed save stays a failure, since map runs only on success.
     */
    suspend fun ingestDocument(bytes: ByteArray, name: String, mime: String, chatId: String): Result<MediaAttachment> =
        save(bytes, chatId, null, mime, name).map { it.copy(type = AttachmentType.DOCUMENT) }

    /**
     * The extension is compared ignoring case, so REPORT.PDF counts without reading the file.
     * Files without that extension are sniffed by their first bytes.
     */
    private fun isPdf(file: File): Boolean {
        if (file.extension.equals("pdf", true)) return true
        val head = ByteArray(5)
        // read may return fewer than five bytes even for a longer file; only exactly five counts.
        // An empty file makes read return -1, which also fails the test.
        val n = FileInputStream(file).use { it.read(head) }
        return n == 5 && String(head, Charsets.US_ASCII) == "%PDF-"
    }

    /**
     * Only leading bytes are checked, in the order PNG, JPEG, WebP. The PNG test looks at two
     * bytes but needs at least 8, the JPEG test needs at least 3, and the WebP test reads offsets
     * 8 to 11. Input that matches none, including input too short for every test, is labelled
     * image/jpeg.
     */
    private fun imageMime(bytes: ByteArray): String = when {
        bytes.size >= 8 && bytes[0] == 0x89.toByte() && bytes[1] == 'P'.code.toByte() -> "image/png"
        bytes.size >= 3 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte() -> "image/jpeg"
        bytes.size >= 12 && String(bytes, 8, 4, Charsets.US_ASCII) == "WEBP" -> "image/webp"
        else -> "image/jpeg"
    }

    /**
     * Prefers the file name's own extension and falls back to one derived from the MIME type, so a
     * saved file keeps its user-visible type when the name gives a usable one.
     */
    private fun extension(fileName: String?, mime: String): String {
        val dot = fileName?.lastIndexOf('.') ?: -1
        // The dot must be neither first nor last: .bashrc and name. both fall through to the MIME
        // mapping, and a name without a dot gives -1 and falls through as well.
        if (fileName != null && dot in 1 until fileName.length - 1) {
            val ext = fileName.substring(dot).lowercase()
            // ext still holds the dot, so a length of 2 to 8 allows 1 to 7 characters after it,
            // all letters or digits. report.PDF gives .pdf, while a.tar-gz fails the check on the
            // hyphen and falls back to the MIME type.
            if (ext.length in 2..8 && ext.substring(1).all { it.isLetterOrDigit() }) return ext
        }
        // Checked in order, with equals and startsWith ignoring case. contains("wav") accepts
        // audio/wav and audio/x-wav alike, while other audio types such as audio/mpeg end in .bin.
        return when {
            mime.equals("image/png", true) -> ".png"
            mime.equals("image/jpeg", true) || mime.equals("image/jpg", true) -> ".jpg"
            mime.equals("image/webp", true) -> ".webp"
            mime.contains("wav", true) -> ".wav"
            mime.equals("application/pdf", true) -> ".pdf"
            mime.startsWith("text/", true) -> ".txt"
            else -> ".bin"
        }
    }
}
