/*
 * Immutable width and height of one format, stored as given with no range checks.
 */
package app.ads.di;

/** A video format; -1 marks an unknown side. */
public class TrackFormat {
    public final int width;
    public final int height;

    public TrackFormat(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
