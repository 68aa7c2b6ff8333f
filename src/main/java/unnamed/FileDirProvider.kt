package unnamed

import android.content.Context
import java.io.File

// One provider of the app's files directories under every name the app gives it. The model
// importer reads the context back as ContextHolder.dir.
typealias FileProvider = FileDirProvider
typealias ContextHolder = FileDirProvider

/** The app's private files directories: files, cache and the per-chat attachments folders. */
class FileDirProvider(val dir: Context) {

    val filesDir: File get() = dir.filesDir

    val cacheDir: File get() = dir.cacheDir

    /** Folder of one chat's attachments, created if missing. */
    fun attachmentsDir(chatId: String): File =
        File(File(dir.filesDir, "attachments"), safeName(chatId)).apply { mkdirs() }

    private fun safeName(name: String): String = name.replace(Regex("[\\\\/:*?\"<>|]"), "_")
}
