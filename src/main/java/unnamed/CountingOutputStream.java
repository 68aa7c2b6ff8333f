/*
 * Discards all written data and only adds the number of bytes passed in to byteCount.
 */
package unnamed;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {

    public long byteCount;

    @Override
    public void write(byte[] buffer, int offset, int length) {
        // A range is rejected when it falls outside the buffer. For example, offset 2 and length 5
        // on a 6-byte buffer fail because 7 > 6. The final test catches int overflow of offset +
        // length.
        if (offset < 0 || offset > buffer.length || length < 0 || offset + length > buffer.length || offset + length < 0) {
            IndexChecks.fail();
            return;
        }
        this.byteCount += length;
    }

    @Override
    public void write(byte[] buffer) {
        this.byteCount += buffer.length;
    }

    @Override
    public void write(int b) {
        this.byteCount++;
    }
}
