package app.model;

import static org.junit.Assert.assertEquals;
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

    private static VideoTrackInfo choose(ViewportParams viewport, TrackFormat format) {
        FormatGroup group = new FormatGroup(format);
        List<?> tracks = new TypedHolder<>(viewport, new int[] {0, 3}).chooseSizes(1, group, new int[] {4});
        assertEquals(1, tracks.size());
        VideoTrackInfo track = (VideoTrackInfo) tracks.get(0);
        assertSame(group, track.group);
        assertSame(viewport, track.params);
        assertEquals(1, track.groupIndex);
        assertEquals(0, track.trackIndex);
        assertEquals(4, track.support);
        return track;
    }

    @Test
    public void chooseSizesWithLimitedAndUnlimitedViewports() {
        assertTrue(choose(new ViewportParams(1280, 720, true), new TrackFormat(1080, 1920)).withinPixelLimit);
        assertTrue(choose(new ViewportParams(Integer.MAX_VALUE, 720, false), new TrackFormat(-1, -1)).withinPixelLimit);
    }

    @Test
    public void cacheFileIsTheVolleyFolder() {
        TypedHolder<Object> holder = new TypedHolder<>(context, 0);
        File file = holder.getCacheFile();
        assertEquals(new File(context.getCacheDir(), "volley"), file);
        assertSame(file, holder.getCacheFile());
    }

    @Test
    public void checkClickNeedsARegisteredAssetView() {
        FrameLayout adView = new FrameLayout(context);
        View view = new View(context);
        NativeAdViewController none = new NativeAdViewController(null, null);
        new TypedHolder<>(none, adView).checkClick();
        NativeAdViewController other = new NativeAdViewController(Collections.singletonMap("logo", view), null);
        new TypedHolder<>(other, adView).checkClick();
        NativeAdViewController body = new NativeAdViewController(Collections.singletonMap("body", view), null);
        new TypedHolder<>(body, adView).checkClick();
        assertTrue(none.clicks.isEmpty());
        assertTrue(other.clicks.isEmpty());
        assertEquals(Collections.singletonList(adView), body.clicks);
    }
}
