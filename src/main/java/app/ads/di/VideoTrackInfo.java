/*
 * Immutable record of one offered track: the group it belongs to, with that group's position, and
 * the track's index within the group. It also carries the viewport it is judged against, plus a
 * support value and pixel-limit verdict that the caller computes; nothing here checks them.
 */
package app.ads.di;

/** One track of a format group, as offered for selection. */
public class VideoTrackInfo {
    public final int groupIndex;
    public final FormatGroup group;
    /**
     * trackIndex counts within group, while groupIndex is the group's own position.
     */
    public final int trackIndex;
    public final ViewportParams params;
    public final int support;
    public final boolean withinPixelLimit;

    public VideoTrackInfo(int groupIndex, FormatGroup group, int trackIndex, ViewportParams params, int support,
            boolean withinPixelLimit) {
        this.groupIndex = groupIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.params = params;
        this.support = support;
        this.withinPixelLimit = withinPixelLimit;
    }
}
