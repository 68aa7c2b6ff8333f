/*
 * Lazily loads a text embedding model once and turns text into vectors. load holds a mutex and
 * does its file work on Dispatchers.IO. embed loads on demand, then runs a TaskCoroutine through
 * CoroutineRunner and returns the resulting FloatArray, or the failure.
 */
package unnamed

import android.content.Context
import com.google.mediapipe.tasks.text.textembedder.TextEmbedder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File

// The document indexer's text embedder; the DI module builds it under its file-store names.
typealias FileSystemStore = Embedder
typealias DefaultFileSystemStore = Embedder

/**
 * Embeds text with the on-device MediaPipe TextEmbedder. Its model file is read from the app's
 * files (embedder/text_embedder.tflite), else from the app's assets under the same name.
 */
class Embedder(private val context: Context) {

    /**
     * Serialises load so that concurrent first calls create only one embedder.
     */
    private val lock = Mutex()

    /** The loaded embedder; null until load succeeds. */
    @Volatile var model: TextEmbedder? = null
        private set

    val activeModel: TextEmbedder? get() = model

    /** Loads the model once; later calls return at once. */
    suspend fun load(): Result<Unit> = lock.withLock {
        // This check runs under the lock, so a caller that waited sees the model the first caller
        // set.
        if (model != null) return@withLock Result.success(Unit)
        withContext(Dispatchers.IO) {
            runCatching {
                val file = File(context.filesDir, MODEL_PATH)
                // A thrown error leaves model null and is returned as a failure, so the next call
                // tries to load again.
                model = TextEmbedder.createFromFile(context, if (file.isFile) file.absolutePath else MODEL_PATH)
            }
        }
    }

    /** The unit-length embedding of the text (the zero vector stays as it is). */
    suspend fun embed(text: String): Result<FloatArray> {
        // After a successful load model is set, so map reads it. A failed load becomes null, which
        // leads to the failure below.
        val embedder = model ?: load().map { model }.getOrNull()
            ?: return Result.failure(IllegalStateException("El modelo de embeddings no est\u00e1 cargado."))
        // TaskCoroutine kind 8 embeds and scales to unit length.
        return runCatching {
            CoroutineRunner.startCoroutineUndispatched(Dispatchers.Default, TaskCoroutine(embedder, text, null, 8.toByte())) as FloatArray
        }
    }

    companion object {
        const val MODEL_PATH = "embedder/text_embedder.tflite"
    }
}
