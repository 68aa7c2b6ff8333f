/*
 * Reads bytes from a SocketHolder's socket into a segmented Buffer, with every blocking read and
 * the close wrapped in the socket's Timeout. read fills at most the free room of the sink's tail
 * segment and updates the sink's size. close shares the holder's AtomicInteger state: it sets bit
 * 2 to mark input closed, and it closes the whole socket only when the state reaches 3. Checked
 * exceptions are rethrown unchecked through sneakyThrow.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public final class SocketSource implements RawSource {

    public final SocketHolder connection;
    public final InputStream input;
    public final Timeout socketTimeout;

    public SocketSource(SocketHolder connection) throws IOException {
        this.connection = connection;
        // The holder's socket field is cast to Socket once, and both the input stream and the
        // Timeout are taken from it at construction.
        Socket socket = (Socket) connection.socket;
        this.input = socket.getInputStream();
        this.socketTimeout = new Timeout(socket);
    }

    @Override
    public final long read(long byteCount, Buffer sink) {
        try {
            sink.getClass();
            // A request for zero bytes returns 0 without touching the timeout or the sink.
            if (byteCount == 0L) {
                return 0L;
            }
            if (byteCount >= 0L) {
                Timeout socketTimeout = this.socketTimeout;
                // Fails before reading if the deadline has already passed.
                socketTimeout.throwIfReached();
                Segment tail = sink.writableSegment(1);
                // The read is capped at the room left in the tail segment. For example, if
                // Segment.SIZE is 8192 and tail.limit is 8000, a request for 1000 bytes reads at
                // most 192.
                long toRead = Math.min(byteCount, Segment.SIZE - tail.limit);
                int bytesRead;
                try {
                    int maxToCopy = (int) toRead;
                    socketTimeout.enter();
                    try {
                        try {
                            bytesRead = this.input.read(tail.data, tail.limit, maxToCopy);
                        } catch (IOException e) {
                            // An IOException becomes the Timeout's timeout exception when exit()
                            // reports that the deadline passed; otherwise it is rethrown
                            // unchanged.
                            throw socketTimeout.exit() ? socketTimeout.newTimeoutException(e) : e;
                        }
                    } catch (Throwable e) {
                        // Any other failure also leaves the timeout before it propagates.
                        socketTimeout.exit();
                        throw e;
                    }
                    // A read that returned normally but finished after the deadline still counts
                    // as a timeout.
                    if (socketTimeout.exit()) {
                        throw socketTimeout.newTimeoutException(null);
                    }
                } catch (AssertionError e) {
                    // An AssertionError that Throwables.isSocketError accepts is logged and turned
                    // into an IOException; any other AssertionError propagates unchanged.
                    if (!Throwables.isSocketError(e)) {
                        throw e;
                    }
                    ErrorReporter.log(e);
                    throw new IOException(e);
                }
                if (bytesRead == -1) {
                    // Release the segment again if nothing was written into it
                    if (tail.pos == tail.limit) {
                        // On end of stream, a tail segment that writableSegment just added and
                        // that is still empty is unlinked from the sink and returned to the pool.
                        sink.head = tail.pop();
                        SegmentPool.recycle(tail);
                    }
                    return -1L;
                }
                // Advancing limit and size together keeps sink.size equal to the number of bytes
                // held across the segments.
                tail.limit += bytesRead;
                long size = sink.size;
                long read = bytesRead;
                sink.size = size + read;
                return read;
            }
            // Negative counts go to Preconditions.checkArgument; 0 is returned only if that call
            // returns.
            Preconditions.checkArgument("byteCount < 0: " + byteCount);
            return 0L;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void close() {
        try {
            SocketHolder connection = this.connection;
            Timeout socketTimeout = this.socketTimeout;
            // The timeout is entered before the state is touched, and each of the exit paths below
            // leaves it.
            socketTimeout.enter();
            alreadyClosing:
            {
                inputAlreadyShut:
                {
                    try {
                        try {
                            AtomicInteger stateRef = (AtomicInteger) connection.state;
                            Socket socket = (Socket) connection.socket;
                            stateRef.getClass();
                            while (true) {
                                // Compare-and-set loop that retries until bit 2 is set with no
                                // other thread changing the state in between.
                                int current = stateRef.get();
                                int next;
                                // Bit 2 marks the input side as closed
                                if ((current & 2) != 0) {
                                    // If bit 2 was already set, next is 0, which skips all socket
                                    // work.
                                    next = 0;
                                } else {
                                    next = current | 2;
                                    if (!stateRef.compareAndSet(current, next)) {
                                        continue;
                                    }
                                }
                                if (next != 0) {
                                    // A new state of 2 means only input is closed, so only input
                                    // is shut down. For example, state 0 becomes 2 here, while
                                    // state 1 becomes 3 and leads to a full close.
                                    if (next != 3) {
                                        // If the socket is already closed or its input is already
                                        // shut, the labeled break skips the deadline check and
                                        // only exits the timeout.
                                        if (!socket.isClosed() && !socket.isInputShutdown()) {
                                            try {
                                                socket.shutdownInput();
                                                break;
                                            } catch (UnsupportedOperationException e) {
                                                // A socket that cannot shut down its input alone has
                                                // its input stream closed instead.
                                                this.input.close();
                                                break;
                                            }
                                        }
                                        break inputAlreadyShut;
                                    }
                                    // Both sides are closed now
                                    socket.close();
                                    break;
                                }
                                break alreadyClosing;
                            }
                        } catch (IOException e) {
                            throw socketTimeout.exit() ? socketTimeout.newTimeoutException(e) : e;
                        }
                    } catch (Throwable e) {
                        socketTimeout.exit();
                        throw e;
                    }
                    // After a successful shutdown or close, a deadline that has passed is still
                    // reported as a timeout.
                    if (socketTimeout.exit()) {
                        throw socketTimeout.newTimeoutException(null);
                    }
                    return;
                }
                socketTimeout.exit();
                return;
            }
            socketTimeout.exit();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final Timeout timeout() {
        return this.socketTimeout;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("source(");
        // The socket's own toString forms the description.
        sb.append((Socket) this.connection.socket);
        sb.append(')');
        return sb.toString();
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the return type only
        // lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
