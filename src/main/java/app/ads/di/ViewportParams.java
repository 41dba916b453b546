/*
 * Immutable viewport limits, plus whether the orientation may change, stored as given.
 */
package app.ads.di;

/** The viewport tracks must fit; Integer.MAX_VALUE for a side means no limit. */
public class ViewportParams {
    public final int viewportWidth;
    public final int viewportHeight;
    public final boolean viewportOrientationMayChange;

    /**
     * For example, (1280, 720, true) describes a 1280 by 720 viewport whose orientation may
     * change.
     */
    public ViewportParams(int viewportWidth, int viewportHeight, boolean viewportOrientationMayChange) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.viewportOrientationMayChange = viewportOrientationMayChange;
    }
}
