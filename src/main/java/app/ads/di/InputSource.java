package app.ads.di;

import java.io.InputStream;

/** A stream of bytes to read. */
public abstract class InputSource extends InputStream {
}
