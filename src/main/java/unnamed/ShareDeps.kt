/*
 * Groups what the conversation share path needs into one object, exposed under three alias names.
 * The share body reads context, json and archiveEncoder from it.
 */
package unnamed

import android.content.Context
import kotlinx.serialization.json.Json

// The conversation sharing service under every name the app gives it.
typealias ShareDepsApi = ShareDeps
typealias ChatShareService = ShareDeps
typealias ConversationSharer = ShareDeps

/**
 * What exporting and sharing a conversation needs: a context for files, content URIs and the
 * share chooser, the JSON format of the envelope, and the archive codec.
 */
class ShareDeps(val context: Context, val json: Json, val archiveCodec: ShareArchiveCodec) {

    /** The archive codec, as the share-sheet path names it. */
    val archiveEncoder: ShareArchiveCodec get() = archiveCodec
}
