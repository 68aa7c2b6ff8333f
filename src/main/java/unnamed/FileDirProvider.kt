/*
 * Gives ModelStorageImpl file-location helpers that all read its context. attachmentsDir turns
 * each backslash, slash, colon, star, question mark, quote, angle bracket or bar in the chat id
 * into an underscore, so chat "a/b" gets the folder attachments/a_b.
 */
package unnamed

import java.io.File

// One provider of the app's files directories under every name the app gives it: the model
// importer reads its context back, and the download manager and settings use the same object as the
// models storage.
typealias FileProvider = ModelStorageImpl
typealias FileDirProvider = ModelStorageImpl

val ModelStorageImpl.filesDir: File get() = context.filesDir

val ModelStorageImpl.cacheDir: File get() = context.cacheDir

/** Folder of one chat's attachments, created if missing. */
fun ModelStorageImpl.attachmentsDir(chatId: String): File =
    File(File(context.filesDir, "attachments"), chatId.replace(Regex("[\\\\/:*?\"<>|]"), "_")).apply { mkdirs() }
