/*
 * Orders TrackFormats by width times height in long math. A 50000 by 50000 format, 2,500,000,000
 * pixels, therefore compares without int overflow.
 */
package app.ads.di;

import java.util.Comparator;

/** Orders formats by pixel count. */
public class FormatOrdering implements Comparator<TrackFormat> {
    @Override
    public int compare(TrackFormat a, TrackFormat b) {
        return Long.compare((long) a.width * a.height, (long) b.width * b.height);
    }
}
