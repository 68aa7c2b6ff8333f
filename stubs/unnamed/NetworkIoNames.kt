// Stands in for the okio, OkHttp HTTP/2 and Ktor io/client names of SocketSource, Http2Source, ChannelSource, HttpResponseBase.
// They come under invented names; no job runs them.
package unnamed

import java.io.IOException
import java.io.InterruptedIOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.TimeZone
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

// okio (the socket source)

/** okio.Source as SocketSource implements it. */
interface RawSource {
    fun read(byteCount: Long, sink: Buffer): Long

    fun close()

    fun timeout(): Timeout
}

/** A socket with its half-close state bits (1 = output closed, 2 = input closed). */
class SocketHolder(@JvmField val socket: Socket, @JvmField val state: AtomicInteger = AtomicInteger())

/** SocketAsyncTimeout: a timed-out socket is closed. */
open class Timeout(private val socket: Socket) : okio.AsyncTimeout() {
    public override fun newTimeoutException(cause: IOException?): IOException =
        SocketTimeoutException("timeout").apply { if (cause != null) initCause(cause) }

    override fun timedOut() {
        // okio also catches AssertionError here and logs it when it is the Android getsockname
        // failure; in this stub any AssertionError propagates to the caller.
        try {
            socket.close()
        } catch (e: Exception) {
            ErrorReporter.log(e)
        }
    }
}

/** okio.Segment: data[pos until limit] is readable; segments form a circular list. */
class Segment {
    @JvmField val data = ByteArray(SIZE)
    @JvmField var pos = 0
    @JvmField var limit = 0
    @JvmField var next: Segment? = null
    @JvmField var prev: Segment? = null

    /** Unlinks this segment and returns its successor, or null if it was the only one. */
    fun pop(): Segment? {
        val result = if (next !== this) next else null
        prev?.next = next
        next?.prev = prev
        next = null
        prev = null
        return result
    }

    /** Links segment after this one and returns it. */
    fun push(segment: Segment): Segment {
        segment.prev = this
        segment.next = next
        next?.prev = segment
        next = segment
        return segment
    }

    companion object {
        const val SIZE = 8192
    }
}

/** okio.Buffer seen from a source that fills its tail segment. */
class Buffer {
    @JvmField var head: Segment? = null
    @JvmField var size: Long = 0L

    /** The tail segment, or a new one when it has fewer than minimumCapacity free bytes. */
    fun writableSegment(minimumCapacity: Int): Segment {
        val first = head
        if (first == null) {
            val segment = Segment()
            segment.next = segment
            segment.prev = segment
            head = segment
            return segment
        }
        val tail = first.prev!!
        // okio requires minimumCapacity to be in 1..8192, takes new segments from SegmentPool, and
        // also replaces a tail segment it does not own; this stub runs no check and allocates a
        // new Segment.
        return if (tail.limit + minimumCapacity > Segment.SIZE) tail.push(Segment()) else tail
    }
}

/** SegmentPool: segments are left to the collector. */
object SegmentPool {
    /**
     * This body is empty; okio's recycle checks that the segment is unlinked and keeps it for
     * reuse.
     */
    @JvmStatic fun recycle(segment: Segment) {}
}

/** isAndroidGetsocknameError. */
object Throwables {
    @JvmStatic fun isSocketError(e: AssertionError): Boolean =
        e.cause != null && e.message?.contains("getsockname failed") == true
}

// OkHttp HTTP/2 (the stream source)

/** okio.Source as Http2Source implements it. */
interface ByteSource {
    fun read(byteCount: Long, sink: SegmentBuffer): Long

    fun close()

    fun timeout(): TimeoutPolicy
}

/** okio.Buffer as the stream's receive and read buffers: size, read(byteCount, sink), clear. */
class SegmentBuffer {
    private val bytes = okio.Buffer()
    @JvmField var size: Long = 0L

    fun read(byteCount: Long, sink: SegmentBuffer): Long {
        if (size == 0L) return -1L
        val count = minOf(byteCount, size)
        sink.bytes.write(bytes, count)
        size -= count
        sink.size += count
        return count
    }

    fun clear() {
        bytes.clear()
        size = 0L
    }
}

/** Http2Stream.StreamTimeout: exitChecked = exitAndThrowIfTimedOut. */
open class TimeoutPolicy : okio.AsyncTimeout() {
    fun exitChecked() {
        if (exit()) throw SocketTimeoutException("timeout")
    }
}

/** Http2Stream.FramingSink's state. */
class OutgoingSink {
    @JvmField var closed = false
    @JvmField var finished = false
}

/** Http2Stream: its connection, id, sink, read timeout, error state and read window. */
abstract class FrameStream(@JvmField val connection: Connection, @JvmField val id: Int) {
    @JvmField val sink = OutgoingSink()
    @JvmField val readTimeout = TimeoutPolicy()
    @JvmField val readBytes = WindowCounters()
    @JvmField var errorException: IOException? = null

    abstract fun errorCode(): Any?

    abstract fun cancelIfNecessary()

    /** Http2Connection: its settings, flow listener and window updates. */
    abstract class Connection {
        @JvmField val localSettings = Settings()
        @JvmField val flowListener: Any = Any()

        abstract fun sendWindowUpdate(streamId: Int, unacknowledged: Long)

        abstract fun releaseWindow(byteCount: Long)
    }

    /** Http2 Settings: the initial window size. */
    class Settings {
        /**
         * This always returns 65535; OkHttp's Settings returns 65535 only when no initial window
         * size has been set, and otherwise returns the value that was set.
         */
        fun initialWindowSize(): Int = 65535
    }
}

/** WindowCounter: total and acknowledged byte counts; update adds to the parts the mask names (1 = acknowledged, 2 = total). */
class WindowCounters {
    @JvmField var total = 0L
    @JvmField var acknowledged = 0L

    fun unacknowledged(): Long = total - acknowledged

    companion object {
        /**
         * OkHttp's update rejects negative amounts and an acknowledged count above the total. This
         * stub adds both amounts with no check and never reads the mask.
         */
        @JvmStatic fun update(counter: WindowCounters, total: Long, acknowledged: Long, mask: Int) {
            synchronized(counter) {
                counter.total += total
                counter.acknowledged += acknowledged
            }
        }
    }
}

/** StreamResetException(errorCode). */
class StreamResetError(@JvmField val errorCode: Any) : IOException("stream was reset: $errorCode")

/** The UTC time zone. */
object JvmUtil {
    @JvmField val UTC: TimeZone = TimeZone.getTimeZone("GMT")
}

/** String + number. */
object Texts {
    @JvmStatic fun join(value: Long, prefix: String): String = prefix + value
}

/**
 * The argument failure of an outlined require (failArgument); an instance is the alignment lambda
 * of Arrangement.spacedBy as AttachmentPreviewContent builds it (Function2(size, layoutDirection)).
 */
class SharedFunction(private val kind: Byte) : x62 {
    override fun invoke(size: Any?, layoutDirection: Any?): Any? = 0

    companion object {
        @JvmStatic fun failArgument(message: String): Nothing = throw IllegalArgumentException(message)
    }
}

// Ktor io (the raw source channel)

fun kotlinx.io.Buffer.isExhausted(): Boolean = exhausted()

/** Job.Key. */
object JobKey {
    @JvmField val INSTANCE: CoroutineContext.Key<Job> = Job
}

/** Job(parent), with invokeOnCompletion(onCancelling, invokeImmediately, handler). */
@OptIn(InternalCoroutinesApi::class)
class ChildJob(parent: Job?) : CompletableJob by Job(parent) {
    fun invokeOnCompletion(onCancelling: Boolean, invokeImmediately: Boolean, handler: CompletionCallback): DisposableHandle =
        (this as Job).invokeOnCompletion(onCancelling, invokeImmediately, handler)
}

/** A merged completion handler (owner, kind). */
class CompletionCallback(@JvmField val owner: Any?, @JvmField val kind: Byte) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?): Unit = notRun()
}

/** A merged awaitContent block (owner, count, completion, kind). */
class AwaitAvailableBlock(@JvmField val owner: Any?, @JvmField val count: Int, @JvmField val completion: Any?, @JvmField val kind: Byte) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = notRun()
}

/** CloseToken(cause). */
class CloseRecord(@JvmField val cause: Throwable?)

/** CancellationException(message, cause). */
object Cancellations {
    @JvmStatic fun cancellationException(message: String?, cause: Throwable?): CancellationException =
        CancellationException(message).apply { initCause(cause) }
}

// Ktor client (the response base)

/** HttpRequest: its url. */
interface HttpRequest {
    fun getUrl(): java.net.URI
}

/** Headers. */
interface HeaderSet

/** HttpProtocolVersion. */
interface Protocol

/** HttpStatusCode. */
interface ResponseStatus
