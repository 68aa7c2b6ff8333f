/*
 * Wraps a ByteSource as a cancellable channel producer: bytes are read into the shared buffer, a
 * child of the caller's job controls its lifetime, and a non-null closeCause marks it closed.
 * Readers call awaitAvailable before using getBuffer, and cancel records the cause and closes the
 * source.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineName
import io.ktor.utils.io.ClosedByteChannelException
import kotlinx.io.Buffer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThrowable
import kotlinx.coroutines.Job

class ChannelSource(
    val source: ByteSource,
    parentContext: CoroutineContext
) : ChannelProducer {
    @JvmField
    val buffer = Buffer()
    val channel: ChildJob
    val context: CoroutineContext
    @JvmField
    var closeCause: CloseRecord? = null

    init {
        val parentJob = parentContext.get(JobKey.INSTANCE) as Job?
        channel = ChildJob(parentJob)
        context = parentContext.plus(channel).plus(CoroutineName("RawSourceChannel"))
        channel.invokeOnCompletion(true, true, CompletionCallback(this, 26.toByte()))
    }

    override fun cancel(e: Throwable?) {
        // Once a close record exists, cancel does nothing.
        if (closeCause != null) return
        // A null cause stays null, and other throwables are wrapped in a CancellationException
        // whose message falls back to "Channel was cancelled".
        val exception = if (e == null) null else
            ((if (e is CancellationException) e else null)
                ?: Cancellations.cancellationException(e.message ?: "Channel was cancelled", e))
        channel.cancel(exception)
        // This is checked again after cancelling the job, so a record set in between is not
        // overwritten.
        if (closeCause != null) return
        closeCause = CloseRecord(exception)
        source.close()
    }

    /**
     * Each call builds a new throwable: a copy if it is copyable, a new CancellationException, or
     * a ClosedByteChannelException wrapper. It returns null while open or when the channel closed
     * without a cause.
     */
    override fun getCloseCause(): Throwable? {
        val token = closeCause
        if (token != null) {
            val e = token.cause
            if (e != null) {
                if (e is CopyableThrowable<*>) {
                    return e.createCopy()
                }
                if (e is CancellationException) {
                    return Cancellations.cancellationException(e.message, e)
                }
                return ClosedByteChannelException(e)
            }
        }
        return null
    }

    /**
     * When open, the await block runs undispatched on the caller's thread until it first suspends.
     * When closed, a stored cause is thrown. The result compares the buffered size, so count 4
     * with 3 bytes buffered gives false.
     */
    override suspend fun awaitAvailable(count: Int): Boolean {
        if (closeCause == null) {
            CoroutineRunner.startCoroutineUndispatched(context, AwaitAvailableBlock(this, count, null, 1.toByte()))
        } else {
            val e = getCloseCause()
            if (e != null) throw e
        }
        return buffer.size >= count
    }

    override fun getBuffer(): Buffer = buffer

    override fun isClosedAndEmpty(): Boolean = closeCause != null && buffer.isExhausted()
}
