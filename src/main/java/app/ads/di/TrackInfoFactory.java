/*
 * Given a FormatGroup, its index and a supports array, yields a raw List.
 */
package app.ads.di;

import java.util.List;

public interface TrackInfoFactory {
    List chooseSizes(int groupIndex, FormatGroup group, int[] supports);
}
