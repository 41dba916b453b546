/*
 * An InputSource that joins two others into one stream and closes both together.
 */
package app.ads.di;

import java.io.IOException;

/** Reads up to length bytes from head, then the rest from tail. */
public class CombinedSource extends InputSource {
    private final InputSource head;
    private final int length;
    private final InputSource tail;
    private int taken;

    public CombinedSource(InputSource head, int length, InputSource tail) {
        this.head = head;
        this.length = length;
        this.tail = tail;
    }

    @Override
    public int read() throws IOException {
        if (taken < length) {
            int b = head.read();
            if (b >= 0) {
                taken++;
                return b;
            }
            // If head ends early, taken jumps to length so head is never read again. With length 4
            // and a 2-byte head, the third byte comes from tail.
            taken = length;
        }
        return tail.read();
    }

    @Override
    public void close() throws IOException {
        head.close();
        tail.close();
    }
}
