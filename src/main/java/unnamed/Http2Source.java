/*
 * Reads the incoming data of one stream, with every buffer access guarded by the FrameStream's
 * monitor. read waits until bytes, end of stream or an error is present, then copies from
 * readBuffer. It sends a window update to the connection once enough bytes are consumed. close
 * marks the source closed, drops buffered bytes and wakes blocked readers. It then returns the
 * dropped byte count to the connection's window.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Objects;
import java.util.TimeZone;

public final class Http2Source implements ByteSource {
    public final FrameStream connection;
    public final SegmentBuffer readBuffer;
    public final SegmentBuffer receiveBuffer;
    public final long windowSize;
    public boolean finished;
    public boolean closed;

    public Http2Source(FrameStream stream, long windowSize, boolean finished) {
        super();
        this.connection = stream;
        this.windowSize = windowSize;
        this.finished = finished;
        this.receiveBuffer = new SegmentBuffer();
        this.readBuffer = new SegmentBuffer();
    }

    @Override
    public final long read(long byteCount, SegmentBuffer sink) {
        try {
            if (byteCount >= 0L) {
                boolean readAgain;
                IOException exception;
                long readCount;
                do {
                    FrameStream stream = this.connection;
                    synchronized (stream) {
                        stream.connection.getClass();
                        OutgoingSink outgoing = stream.sink;
                        readAgain = true;
                        // The read timeout is entered only when the outgoing side is closed or
                        // finished. The finally block exits it on every path out of the lock.
                        boolean doReadTimeout = outgoing.closed || outgoing.finished;
                        if (doReadTimeout) {
                            stream.readTimeout.enter();
                        }
                        try {
                            // A pending error is ignored once this side is finished. When no
                            // exception is stored, a StreamResetError is built from the error
                            // code.
                            if (stream.errorCode() != null && !this.finished) {
                                exception = stream.errorException;
                                if (exception == null) {
                                    exception = new StreamResetError(Objects.requireNonNull(stream.errorCode()));
                                }
                            } else {
                                exception = null;
                            }
                            // Checked before the buffer, so any read after close fails with an
                            // IOException.
                            if (this.closed) {
                                throw new IOException("stream closed");
                            }
                            SegmentBuffer buffer = this.readBuffer;
                            long size = buffer.size;
                            if (size > 0L) {
                                // Copies at most byteCount bytes: with 100 buffered and byteCount
                                // 30, 30 are read and 70 remain for the next call.
                                readCount = buffer.read(Math.min(byteCount, size), sink);
                                WindowCounters.update(stream.readBytes, readCount, 0L, 2);
                                long unacknowledged = stream.readBytes.unacknowledged();
                                // Send a window update once half of the initial window has been consumed.
                                if (exception == null && unacknowledged >= stream.connection.localSettings.initialWindowSize() / 2) {
                                    // With an initial window of 65535, the update fires once 32767
                                    // bytes are unacknowledged. That amount is then recorded as
                                    // acknowledged in the counters.
                                    stream.connection.sendWindowUpdate(stream.id, unacknowledged);
                                    WindowCounters.update(stream.readBytes, 0L, unacknowledged, 1);
                                }
                                readAgain = false;
                            } else {
                                if (!this.finished && exception == null) {
                                    try {
                                        // Waits for data, an error or close; notifyAll in close
                                        // wakes this thread. The loop then runs again to re-check
                                        // all state.
                                        stream.wait();
                                    } catch (InterruptedException interrupted) {
                                        // Restores the interrupt flag before turning the
                                        // interruption into an InterruptedIOException.
                                        Thread.currentThread().interrupt();
                                        throw new InterruptedIOException();
                                    }
                                } else {
                                    readAgain = false;
                                }
                                // -1 marks that nothing was read. After the loop, it means end of
                                // stream, unless exception is set, in which case the exception is
                                // thrown.
                                readCount = -1L;
                            }
                        } finally {
                            if (doReadTimeout) {
                                stream.readTimeout.exitChecked();
                            }
                        }
                    }
                    this.connection.connection.flowListener.getClass();
                } while (readAgain);
                if (readCount != -1L) {
                    return readCount;
                }
                if (exception != null) {
                    throw exception;
                }
                return -1L;
            }
            SharedFunction.failArgument(Texts.join(byteCount, "byteCount < 0: "));
            return 0L;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final void close() {
        long discarded;
        FrameStream stream = this.connection;
        synchronized (stream) {
            this.closed = true;
            SegmentBuffer buffer = this.readBuffer;
            discarded = buffer.size;
            // The buffer is emptied under the lock, so a reader woken by notifyAll never sees
            // bytes after closed is set.
            buffer.clear();
            stream.notifyAll();
        }
        if (discarded > 0L) {
            FrameStream current = this.connection;
            TimeZone timeZone = JvmUtil.UTC;
            // Bytes the caller will never read are returned to the connection's window, outside
            // the stream lock.
            current.connection.releaseWindow(discarded);
        }
        this.connection.cancelIfNecessary();
    }

    @Override
    public final TimeoutPolicy timeout() {
        return this.connection.readTimeout;
    }

    // Rethrows checked I/O errors without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
