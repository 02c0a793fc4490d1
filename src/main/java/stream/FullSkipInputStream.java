/*
 * Wraps a stream so skip keeps skipping until the requested count is reached or the stream ends.
 */
package stream;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FullSkipInputStream extends FilterInputStream {

    public FullSkipInputStream(InputStream in) {
        super(in);
    }

    @Override
    public long skip(long total) throws IOException {
        long totalCount = 0;
        while (totalCount < total) {
            long count = in.skip(total - totalCount);
            // A zero skip can mean a stall or end of stream; reading one byte tells the two apart.
            if (count == 0) {
                if (read() < 0) // EOF
                    break;
                count = 1; // We consumed one byte
            }
            totalCount += count;
        }
        // For total 10 where in.skip returns 4, then 0, then 5, the single read adds 1 and the
        // result is 10; a total of 0 or less returns 0.
        return totalCount;
    }
}
