/*
 * Resolves where model files live on each call. It prefers the app's external files directory and
 * falls back to internal files when that is unavailable. `mkdirs` runs every time the path is
 * asked for, so the path returned is the models folder's absolute path.
 */
package unnamed

import android.content.Context
import java.io.File

// One models storage under every name the app gives it; the download manager casts it to
// ModelStorageImpl.
typealias ModelStorage = ModelStorageImpl
typealias StorageRepository = ModelStorageImpl

/**
 * The app's files directories (see FileDirProvider.kt); model files are kept in a models folder in
 * the app's external files, else internal files.
 */
class ModelStorageImpl(val context: Context) {


    /** Absolute path of the models folder, created if missing. Each model has a subfolder by id. */
    fun modelsDirectory(): String =
        File(context.getExternalFilesDir(null) ?: context.filesDir, "models").apply { mkdirs() }.absolutePath

    /** The storage location shown before the settings are read: the default models folder. */
    fun currentState(): String = modelsDirectory()
}
