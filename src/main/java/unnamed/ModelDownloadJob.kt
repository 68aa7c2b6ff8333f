/*
 * Streams an HTTP response body into a partial file, resumes at a byte offset when the server
 * answers 206, and checks the result before it becomes the model file. A single call to run drives
 * the whole path. It checks the status, then runs a write loop that sends throttled progress and
 * foreground updates through the worker. It then checks the size, the optional SHA-256 and the
 * file's first bytes, renames the file to the output path, saves the model, clears the
 * notification and sends an analytics event. Failures are reported through worker.handleFailure
 * with a short reason code, except a short download, which throws.
 */
package unnamed

import androidx.core.app.NotificationManagerCompat
import androidx.work.ListenableWorker
import androidx.work.workDataOf
import com.dorlaza.iachat.data.remote.dto.ModelDto
import com.dorlaza.iachat.download.DownloadWorker
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.utils.io.readAvailable
import java.io.File
import java.io.RandomAccessFile
import java.security.MessageDigest
import java.util.Locale

/**
 * Holds one download attempt: offset is the byte count already in file, and outputFile is where
 * the finished model ends up.
 */
class ModelDownloadJob(
    private val worker: DownloadWorker,
    private val dto: ModelDto,
    private val offset: Long,
    private val file: File,
    private val outputFile: File
) {
    /**
     * Returns the worker's success result only after every check and the rename pass; a short body
     * throws IncompleteDownloadException instead of returning.
     */
    suspend fun run(response: HttpResponse): ListenableWorker.Result {
        // Any status from 200 through 206 is accepted here, though only 206 leads to resuming
        // below.
        if (response.status.value !in 200..206) {
            return worker.handleFailure("HTTP ${response.status.value}: ${response.status.description}", dto, "http_${response.status.value}")
        }

        // A missing or non-numeric header gives 0, which falls through to the catalog size.
        val contentLength = response.headers["Content-Length"]?.toLongOrNull() ?: 0L
        // For 206, contentLength is remaining bytes; for 200, it's total bytes
        val totalBytes = when {
            // For a 206 the header counts only the remaining bytes, so the offset is added back:
            // offset 100 MB plus 400 MB sent gives 500 MB total. Without the header, the catalog's size.
            response.status.value == 206 && contentLength > 0 -> offset + contentLength
            contentLength > 0 -> contentLength
            else -> dto.sizeBytes
        }

        // Resume at the offset when the server answered 206; otherwise start from an empty file
        val mode = if (response.status.value == 206 && offset > 0) "rwd" else "rw"
        val raf = RandomAccessFile(file, mode)
        if (response.status.value == 206 && offset > 0) {
            raf.seek(offset)
        } else {
            // A 200, or a 206 with offset 0, carries the whole file, so old bytes are truncated
            // and writing starts at position 0.
            raf.setLength(0)
        }

        val stream = response.bodyAsChannel()
        val buffer = ByteArray(64 * 1024)
        // Starts from the bytes already on disk, so progress and the size check cover the whole
        // file, not just this response.
        var downloaded = if (response.status.value == 206) offset else 0L
        val throttle = ProgressThrottle()
        // The returned value is discarded, so this call can only affect the throttle's own state
        // before the first chunk.
        throttle.shouldEmit(System.currentTimeMillis(), downloaded, totalBytes)
        var lastUpdateBytes = downloaded
        var lastUpdateTimeMs = System.currentTimeMillis()

        raf.use {
            while (true) {
                // Reads up to 64 KB. A value of -1 marks the end of the body, and 0 means nothing
                // is available yet, so the loop retries.
                val bytesRead = stream.readAvailable(buffer, 0, buffer.size)
                if (bytesRead == -1) break

                if (bytesRead == 0) continue

                raf.write(buffer, 0, bytesRead)
                downloaded += bytesRead

                val now = System.currentTimeMillis()

                if (throttle.shouldEmit(now, downloaded, totalBytes)) {
                    val bytesDeltaSince = downloaded - lastUpdateBytes
                    // Speed is measured since the last emitted update: 8,000,000 bytes over 2,000
                    // ms gives 4,000,000 B/s. With 40,000,000 bytes left, the ETA is 10,000 ms.
                    // Elapsed time is floored at 1 ms to avoid dividing by zero.
                    val elapsedSince = (now - lastUpdateTimeMs).coerceAtLeast(1L)
                    val speedBps = (bytesDeltaSince * 1000L) / elapsedSince
                    val etaMs = if (speedBps > 0 && totalBytes > 0) ((totalBytes - downloaded) * 1000L) / speedBps else 0L

                    worker.setProgress(
                        workDataOf(
                            "p_model_id" to dto.id,
                            "p_bytes_downloaded" to downloaded,
                            "p_total_bytes" to totalBytes,
                            "p_rate_bps" to speedBps,
                            "p_eta_ms" to etaMs
                        )
                    )
                    worker.setForeground(worker.createForegroundInfo(downloaded, totalBytes, dto.name))

                    lastUpdateBytes = downloaded
                    lastUpdateTimeMs = now
                }
            }
        }

        // Validate size against the declared total
        val expectedSize = if (totalBytes > 0) totalBytes else dto.sizeBytes
        if (expectedSize > 0 && downloaded < expectedSize) {
            throw IncompleteDownloadException(
                "Descarga incompleta: $downloaded/${expectedSize} bytes. Reintenta para reanudar."
            )
        }
        // Any shortfall has already thrown, so this branch runs only when more bytes arrived than
        // expected.
        if (expectedSize > 0 && downloaded != expectedSize) {
            val originalError = "Descarga incompleta: $downloaded/${expectedSize} bytes. Reintenta para reanudar."
            return worker.handleFailure(
                originalError,
                dto,
                "size_mismatch"
            )
        }

        // Optional validation of hash SHA-256 if available
        if (dto.sha256 != null) {
            // Hashes the whole file from disk, including bytes written by earlier attempts.
            val digest = MessageDigest.getInstance("SHA-256")
            file.inputStream().use { fis ->
                val hashBuffer = ByteArray(64 * 1024)
                var read: Int
                while (fis.read(hashBuffer).also { read = it } > 0) {
                    digest.update(hashBuffer, 0, read)
                }
            }
            // Each byte becomes two lowercase hex digits, and the catalog value is compared
            // case-insensitively; a mismatch deletes the file so the next attempt starts from
            // zero.
            val hexHash = digest.digest().joinToString("") { "%02x".format(it) }
            if (!hexHash.equals(dto.sha256, ignoreCase = true)) {
                file.delete()
                return worker.handleFailure("SHA-256 mismatch", dto, "sha256")
            }
        }

        // Reads at most the first 256 bytes; an empty file reads -1, which is clamped to 0 and
        // gives an empty array.
        val header = ByteArray(256).let { headerBuffer ->
            val read = file.inputStream().use { input -> input.read(headerBuffer) }
            headerBuffer.copyOf(read.coerceAtLeast(0))
        }
        val downloadedSize = file.length()
        val invalidFileMessage = when {
            // Anything under 1 MiB (1,048,576 bytes) is rejected before the header is inspected.
            downloadedSize < 1024L * 1024L ->
                "El archivo descargado es demasiado pequeño ($downloadedSize bytes). " +
                    "El servidor pudo haber devuelto un error en vez del modelo. Intenta de nuevo."
            header.isEmpty() ->
                "El archivo descargado está vacío. Intenta de nuevo."
            else -> {
                // The header is decoded as UTF-8 and trimmed, so leading whitespace before a
                // markup tag still matches.
                val headerText = header.decodeToString().trim()
                when {
                    headerText.lowercase(Locale.ROOT).startsWith("<!doctype") ||
                        headerText.lowercase(Locale.ROOT).startsWith("<html") ||
                        headerText.lowercase(Locale.ROOT).startsWith("<?xml") ->
                        "La descarga devolvió una página HTML en vez del modelo. " +
                            "Verifica que el modelo siga publicado y vuelve a intentarlo."
                    // Matches the first line of a Git LFS pointer text file, which a server can
                    // send in place of the real content.
                    headerText.startsWith("version https://git-lfs.github.com/spec/") ->
                        "El servidor devolvió un puntero de Git LFS en vez del modelo. " +
                            "El archivo puede haber sido movido o requiere autenticación."
                    else -> null
                }
            }
        }
        if (invalidFileMessage != null) {
            file.delete()
            return worker.handleFailure(invalidFileMessage, dto, "invalid_file")
        }

        // Removes an existing model at the target path before renaming onto it.
        if (outputFile.exists()) {
            outputFile.delete()
        }

        // renameTo signals failure by returning false, and the downloaded file then stays under
        // its temporary name.
        if (!file.renameTo(outputFile)) {
            return worker.handleFailure("No se pudo renombrar el archivo descargado", dto, "rename")
        }

        // Persist model status
        worker.saveModel(dto, outputFile)

        // Dismiss the end-of-download notification for this model
        NotificationManagerCompat.from(worker.applicationContext)
            .cancel(null, ("model_download_end_" + dto.id).hashCode())
        worker.sendAnalyticsEvent("model_download_completed", dto, null)

        // Reached only after saveModel, so the model is recorded before success is reported.
        return DownloadWorker.successResult(dto.id)
    }
}
