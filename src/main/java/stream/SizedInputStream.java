/*
 * Forwards every read, skip, mark, reset and close call to the wrapped stream, changing only
 * available(), which returns a fixed size.
 */
package stream;

import java.io.IOException;
import java.io.InputStream;

public class SizedInputStream extends InputStream {
    private final InputStream stream;
    /**
     * available() returns this same value on every call, so it does not shrink as bytes are read:
     * after reading 100 of 300 bytes a caller still sees 300.
     */
    private final int size;

    public SizedInputStream(InputStream stream, int size) {
        this.stream = stream;
        this.size = size;
    }

    @Override
    public int read() throws IOException {
        return stream.read();
    }

    @Override
    public int read(byte[] b) throws IOException {
        return stream.read(b);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return stream.read(b, off, len);
    }

    // Reports the size given at construction instead of asking the wrapped stream
    @Override
    public int available() {
        return size;
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }

    @Override
    public void mark(int limit) {
        stream.mark(limit);
    }

    @Override
    public boolean markSupported() {
        return stream.markSupported();
    }

    @Override
    public void reset() throws IOException {
        stream.reset();
    }

    @Override
    public long skip(long n) throws IOException {
        // Returns whatever the wrapped stream skips, which may be fewer than n; no retry is made,
        // unlike FullSkipInputStream.
        return stream.skip(n);
    }
}
