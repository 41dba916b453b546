/*
 * Hands out an InputSource through openStream, which takes no arguments.
 */
package app.ads.di;

public interface SourceFactory {
    InputSource openStream();
}
