/*
 * Tests three classes of package unnamed on their own, under a plain Application:
 * ChatLambdaContinuation resumed after a suspended collect, SocketSource when a socket read throws
 * an AssertionError, and ListenerElement hashing with a null argument.
 */
package unnamed

import java.io.IOException
import java.io.InputStream
import java.net.Socket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** Faults of the library copies' own lines, run alone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LibraryCopiesTest {
    private val suspended = COROUTINE_SUSPENDED

    @Test
    fun channelAndFlowCollectsFinishWhenResumed() {
        val collect = ChatLambdaContinuation(object : ProducerChannel {}, object : ChannelFlowSource {
            override fun collectTo(producer: ProducerChannel, continuation: Any?): Any? = suspended
        }, null, 6.toByte())
        // The first call passes on COROUTINE_SUSPENDED from collectTo; the second call, acting as
        // the resume, must return Unit, meaning the collect has finished.
        assertSame(suspended, collect.invokeSuspend(Unit))
        assertSame(Unit, collect.invokeSuspend(Unit))

        val operator = ChatLambdaContinuation(object : FlowSink {}, object : FlowOperator {
            override fun flowCollect(sink: FlowSink, continuation: Any?): Any? = suspended
        }, null, 7.toByte())
        assertSame(suspended, operator.invokeSuspend(Unit))
        assertSame(Unit, operator.invokeSuspend(Unit))
    }

    @Test
    fun aSocketErrorOfTheReadFailsItAsIo() {
        val socket = object : Socket() {
            override fun getInputStream(): InputStream = object : InputStream() {
                // Every read throws an AssertionError whose cause is an IOException;
                // SocketSource.read must surface it as an IOException.
                override fun read(): Int = throw AssertionError("getsockname failed", IOException("EBADF"))
                override fun read(b: ByteArray, off: Int, len: Int): Int = read()
            }
        }
        assertThrows(IOException::class.java) { SocketSource(SocketHolder(socket)).read(10L, Buffer()) }
    }

    @Test
    fun aListenerElementWithoutDelegateHashes() {
        // hashCode must not throw on a null argument and must give equal values for two equal
        // inputs.
        assertEquals(ListenerElement(null).hashCode(), ListenerElement(null).hashCode())
    }
}
