// Ktor io names under invented names: ChannelProducer = ByteReadChannel (ChannelSource implements
// it), SessionScope = ByteWriteChannel, ChannelWriterScope = WriterScope, byteArrayPool = Ktor's
// ByteArrayPool. ChatCoroutineLambda's channel-copy cases and TaskCoroutine kind 3 use them; no job
// runs those.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** ByteReadChannel. */
interface ChannelProducer {
    val isClosedForRead: Boolean get() = isClosedAndEmpty()
    val closedCause: Throwable? get() = getCloseCause()

    fun cancel(e: Throwable?)

    fun getCloseCause(): Throwable?

    suspend fun awaitAvailable(count: Int): Boolean

    fun getBuffer(): Any?

    fun isClosedAndEmpty(): Boolean

    fun isReady(): Boolean = notRun()

    suspend fun readAvailable(buffer: ByteArray, length: Int): Int = notRun()
}

/** ByteWriteChannel. */
interface SessionScope {
    suspend fun writeFully(buffer: ByteArray, offset: Int, length: Int): Unit = notRun()

    fun cancel(cause: Throwable?): Unit = notRun()

    fun close(): Unit = notRun()

    suspend fun flushAndClose(): Unit = notRun()
}

/** WriterScope(channel, coroutineContext). */
class ChannelWriterScope(@JvmField val channel: SessionScope, override val coroutineContext: CoroutineContext) : CoroutineScope

/** Ktor's ByteArrayPool. */
object byteArrayPool {
    fun borrow(): ByteArray = notRun()

    fun recycle(buffer: ByteArray): Unit = notRun()
}
