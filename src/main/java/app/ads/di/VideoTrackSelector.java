/*
 * Non-instantiable holder of one shared FormatOrdering, built once when the class loads.
 */
package app.ads.di;

public final class VideoTrackSelector {
    public static final FormatOrdering formatOrdering = new FormatOrdering();

    private VideoTrackSelector() {
    }
}
