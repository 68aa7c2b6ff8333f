/*
 * Queues the URIs of files shared into the app and reads their bytes. onSharedRef pushes each URI
 * into an unbounded channel, the chat collects refs, and the read block loads each URI through
 * UriFileReader on the IO dispatcher.
 */
package unnamed

import android.content.Context
import android.net.Uri
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext

// The queue of shared files to import, as the activity and the chat view model name it.
typealias PendingChatImports = ShareHandler

typealias ChatImportSource = UriFileReader

/**
 * Receives the URIs of files shared with the app (SEND or VIEW intents) and keeps them until the
 * chat takes them, each one once, in arrival order.
 */
class ShareHandler {

    /**
     * The channel is unbounded and never closed, so trySend always succeeds and no URI is dropped
     * while nothing collects.
     */
    private val queue = Channel<String>(Channel.UNLIMITED)

    /** The shared URIs not yet taken. */
    val refs: Flow<String> = queue.receiveAsFlow()

    fun onSharedRef(uri: String) {
        queue.trySend(uri)
    }
}

/** Reads the content of a shared URI. */
class UriFileReader(private val context: Context) {

    /** The bytes behind the URI, or null when it cannot be opened or read. */
    suspend fun read(uri: String): ByteArray? = withContext(Dispatchers.IO) {
        runCatching {
            // If the provider returns a null stream, the result is null. Any exception while
            // opening or reading is caught by runCatching and also yields null.
            context.contentResolver.openInputStream(Uri.parse(uri))?.use { it.readBytes() }
        }.getOrNull()
    }
}

/**
 * A merged suspend block; kind 0 reads the shared URI through the reader (null when it cannot be
 * read), as the chat's import of a shared conversation runs it. Only that kind is written here.
 */
class ReadFileBlock(
    private val uri: String,
    private val reader: UriFileReader,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> ByteArray? {
    override suspend fun invoke(scope: CoroutineScope): ByteArray? = reader.read(uri)
}
