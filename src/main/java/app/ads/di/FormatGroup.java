/*
 * Holds the varargs array of TrackFormat as given, without copying it.
 */
package app.ads.di;

public class FormatGroup {
    public final TrackFormat[] formats;

    public FormatGroup(TrackFormat... formats) {
        this.formats = formats;
    }
}
