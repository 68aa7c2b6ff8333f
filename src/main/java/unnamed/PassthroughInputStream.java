/*
 * Filter stream over a BufferedInputStream whose bulk read delegates to ByteStreams.readUpTo and
 * reports any non-positive count as end of stream.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

public final class PassthroughInputStream extends FilterInputStream {
    public PassthroughInputStream(BufferedInputStream in) {
        super(in);
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        // A zero-length request returns 0 before any read, so -1 signals end of stream only for
        // requests that are not empty.
        if (len == 0) {
            return 0;
        }

        int result = ByteStreams.readUpTo(this.in, b, off, len);
        if (result > 0) {
            return result;
        }

        return -1;
    }
}
