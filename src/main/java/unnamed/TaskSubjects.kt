/*
 * Small types and helpers used by TaskCoroutine's kinds: a session record, the path interfaces
 * that kind 6 resolves, a file filter, the zip check, and an archive encoder. The encoder runs
 * packArchive through callSuspending, so callers pass a continuation.
 */
package unnamed

import java.io.File

// The app's names that TaskCoroutine's kinds take as their subject or call.

/** An engine session, as kind 2 matches one: reusable when it runs the same model and is idle. */
class ModelSession(@JvmField val config: ModelConfig?, @JvmField val busy: Boolean)

/** What kind 6 asks Koin for: the directory whose files it deletes. */
interface PathProvider

/** A PathProvider that names its directory. */
interface StoragePaths : PathProvider {
    fun directoryPath(): String
}

/** The file filters of kind 6's cleanup walk; kind 1 keeps plain files (not directories). */
class FilePredicate(private val kind: Byte) : Function1<Any?, Any?> {
    override fun invoke(file: Any?): Any? = when (kind.toInt()) {
        // Kind 1 casts its argument to File, so any other value throws ClassCastException. Every
        // other kind returns false, which filters out every file.
        1 -> (file as File).isFile
        else -> false
    }
}

/** The share archive check of kind 1. */
object ComposerUtils {
    /** updateChangedFlags: the renderer never skips, so the flags pass as they are. */
    @JvmStatic fun updateChangedFlags(flags: Int): Int = flags

    /** True when the bytes start like a zip archive. */
    @JvmStatic fun isZipArchive(bytes: ByteArray): Boolean = isShareArchive(bytes)
}

/** The share code's name for the archive codec (ShareArchiveWriter). */
typealias ZipShareArchiveEncoder = ShareArchiveCodec

/** The zip of the envelope JSON and the attachments, in continuation-passing form. */
fun ShareArchiveCodec.encode(json: String, attachments: Map<*, *>, continuation: Any?): Any? =
    callSuspending(continuation) { packArchive(json, attachments) }
