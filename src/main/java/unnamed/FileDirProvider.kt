package unnamed

import java.io.File

// One provider of the app's files directories under every name the app gives it: the model
// importer reads the context back as ContextHolder.dir, and the download manager and settings use
// the same object as the models storage.
typealias FileProvider = ModelStorageImpl
typealias ContextHolder = ModelStorageImpl
typealias FileDirProvider = ModelStorageImpl

val ModelStorageImpl.filesDir: File get() = dir.filesDir

val ModelStorageImpl.cacheDir: File get() = dir.cacheDir

/** Folder of one chat's attachments, created if missing. */
fun ModelStorageImpl.attachmentsDir(chatId: String): File =
    File(File(dir.filesDir, "attachments"), chatId.replace(Regex("[\\\\/:*?\"<>|]"), "_")).apply { mkdirs() }
