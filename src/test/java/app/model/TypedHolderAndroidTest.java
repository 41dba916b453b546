/*
 * Robolectric tests of three roles that TypedHolder plays, each chosen by its constructor
 * arguments. The first is choosing video track sizes against a viewport. The second is naming the
 * cache folder, and the third is forwarding a native ad click.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import androidx.test.core.app.ApplicationProvider;
import app.ads.di.FormatGroup;
import app.ads.di.NativeAdViewController;
import app.ads.di.TrackFormat;
import app.ads.di.VideoTrackInfo;
import app.ads.di.ViewportParams;
import java.io.File;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypedHolderAndroidTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    private static List<?> choose(ViewportParams viewport, TrackFormat... formats) {
        // The group index 1 and the per-track support values {4, 5, 6} are fixed; only the
        // viewport and the formats vary.
        return new TypedHolder<>(viewport, new int[] {0, 3}).chooseSizes(1, new FormatGroup(formats), new int[] {4, 5, 6});
    }

    private static boolean within(List<?> tracks, int index) {
        return ((VideoTrackInfo) tracks.get(index)).withinPixelLimit;
    }

    @Test
    public void chooseSizesWithLimitedAndUnlimitedViewports() {
        // 1280x720 is the smallest format still filling the viewport: larger ones are past the limit
        List<?> tracks = choose(new ViewportParams(1280, 720, true),
                new TrackFormat(1920, 1080), new TrackFormat(1280, 720), new TrackFormat(640, 360));
        // There is one track per format, in the order the formats were given.
        assertEquals(3, tracks.size());
        VideoTrackInfo last = (VideoTrackInfo) tracks.get(2);
        assertEquals(1, last.groupIndex);
        assertEquals(2, last.trackIndex);
        // groupIndex 1 comes from the call, trackIndex 2 is the third format, and support 6 is
        // entry 2 of {4, 5, 6}.
        assertEquals(6, last.support);
        assertFalse(within(tracks, 0));
        assertTrue(within(tracks, 1));
        assertTrue(within(tracks, 2));
        // no limit: every format, even one of unknown size, is accepted
        List<?> unlimited = choose(new ViewportParams(Integer.MAX_VALUE, 720, false),
                new TrackFormat(3840, 2160), new TrackFormat(-1, -1));
        assertTrue(within(unlimited, 0));
        assertTrue(within(unlimited, 1));
    }

    @Test
    public void cacheFileIsTheVolleyFolder() {
        TypedHolder<Object> holder = new TypedHolder<>(context, 0);
        File file = holder.getCacheFile();
        assertEquals(new File(context.getCacheDir(), "volley"), file);
        // A second call returns the same File object, so the first result is kept.
        assertSame(file, holder.getCacheFile());
    }

    @Test
    public void checkClickNeedsARegisteredAssetView() {
        FrameLayout adView = new FrameLayout(context);
        View view = new View(context);
        NativeAdViewController none = new NativeAdViewController(null, null);
        // With no registered asset views, nothing is recorded.
        new TypedHolder<>(none, adView).checkClick();
        NativeAdViewController other = new NativeAdViewController(Collections.singletonMap("logo", view), null);
        // A "logo" view alone is not enough to record a click.
        new TypedHolder<>(other, adView).checkClick();
        NativeAdViewController body = new NativeAdViewController(Collections.singletonMap("body", view), null);
        new TypedHolder<>(body, adView).checkClick();
        assertTrue(none.clicks.isEmpty());
        assertTrue(other.clicks.isEmpty());
        // Only a registered "body" view lets the click through, and it is recorded once, against
        // the ad view.
        assertEquals(Collections.singletonList(adView), body.clicks);
    }
}
