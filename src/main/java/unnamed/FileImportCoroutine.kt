/*
 * Copies the content behind a URI into an imports folder in app storage and reports progress to a
 * flow collector as ImportProgress events. It cleans the requested name, asks the content resolver
 * for the source size, picks a free file name, then streams the bytes in 8 KiB chunks. Events go
 * out once at the start, at most every 200 ms during the copy, and once at the end with either the
 * saved path or an error message.
 */
package unnamed

import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream
import java.util.regex.Pattern
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

class FileImportCoroutine(
    private val uriString: String,
    private val importer: ModelImporter,
    private val fileName: String
) {
    suspend fun run(emitter: FlowCollector<ImportProgress>) {
        val context = importer.context
        val uri = Uri.parse(uriString)
        // Each of \ / : * ? " < > | becomes an underscore, so "a/b:c.bin" turns into "a_b_c.bin";
        // a blank result falls back to a timestamped name.
        val sanitized = Pattern.compile("[\\\\/:*?\"<>|]")
            .matcher(fileName)
            .replaceAll("_")
            .trim()
            .ifBlank { "modelo_${System.currentTimeMillis()}.bin" }

        // Size stays -1 when there is no cursor, no row, no SIZE column or a null size, so a
        // totalBytes of -1 means the size is unknown.
        val totalBytes = kotlin.run {
            var size = -1L
            val cursor = context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)
            if (cursor != null) {
                cursor.use {
                    if (it.moveToFirst()) {
                        val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
                        if (sizeIndex >= 0 && !it.isNull(sizeIndex)) {
                            size = it.getLong(sizeIndex)
                        }
                    }
                }
            }
            size
        }

        val storageContext = importer.fileDirProvider.context
        // External app storage is used when it is available; otherwise internal files storage is
        // used.
        val targetDir = File(storageContext.getExternalFilesDir(null) ?: storageContext.filesDir, "imports")
        if (!targetDir.exists()) {
            targetDir.mkdirs()
        }
        val importsDir = File(targetDir.absolutePath)
        if (!importsDir.exists()) {
            importsDir.mkdirs()
        }

        var outputFile = File(importsDir, sanitized)
        if (outputFile.exists()) {
            // On a name clash a number is added before the extension: if report.bin and
            // report_1.bin exist, the copy becomes report_2.bin, and a name without a dot, such as
            // notes, becomes notes_1.
            val nameWithoutExt = outputFile.name.let { name ->
                val index = name.lastIndexOf(".")
                if (index != -1) name.substring(0, index) else name
            }
            val ext = outputFile.extension.takeIf { it.isNotBlank() }?.let { ".$it" } ?: ""
            var version = 1
            while (true) {
                val candidate = File(outputFile.parentFile, "${nameWithoutExt}_$version$ext")
                if (!candidate.exists()) {
                    outputFile = candidate
                    break
                }
                version++
            }
        }

        emitter.emit(ImportProgress(copiedBytes = 0L, totalBytes = totalBytes, finished = false))

        try {
            val input = context.contentResolver.openInputStream(uri)
                ?: throw IllegalStateException("No se pudo abrir el archivo de origen")

            input.use { stream ->
                FileOutputStream(outputFile).use { output ->
                    val buffer = ByteArray(8192)
                    var copied = 0L
                    // Because lastEmit starts at 0, the first chunk always emits progress, since
                    // the current time is far more than 200 ms past zero.
                    var lastEmit = 0L
                    while (true) {
                        val read = stream.read(buffer)
                        if (read <= 0) break
                        output.write(buffer, 0, read)
                        copied += read.toLong()
                        val now = System.currentTimeMillis()
                        if (now - lastEmit >= 200L) {
                            emitter.emit(ImportProgress(copiedBytes = copied, totalBytes = totalBytes, finished = false))
                            lastEmit = now
                        }
                    }
                    output.flush()
                    // The final event carries the absolute path that was actually written, which
                    // may differ from the requested name after renaming.
                    emitter.emit(ImportProgress(copiedBytes = copied, totalBytes = totalBytes, finished = true, filePath = outputFile.absolutePath))
                }
            }
        } catch (ex: Throwable) {
            // On any failure the partial file is removed and the error event reports 0 copied
            // bytes; a cancellation is passed on instead.
            outputFile.delete()
            if (ex is CancellationException) throw ex
            emitter.emit(ImportProgress(copiedBytes = 0L, totalBytes = totalBytes, finished = true, error = ex.message ?: "Error desconocido"))
        }
    }
}
