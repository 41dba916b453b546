/*
 * An InputSource over a byte array, read one byte at a time.
 */
package app.ads.di;

public class ByteArraySource extends InputSource {
    private final byte[] bytes;
    private int position;

    public ByteArraySource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public int read() {
        // The & 0xff turns byte -1 into 255, which keeps -1 free to mean end of stream.
        return position < bytes.length ? bytes[position++] & 0xff : -1;
    }
}
