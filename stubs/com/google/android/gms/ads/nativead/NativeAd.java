// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): NativeAd.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

/**
 * A native ad whose texts are made from its ad unit id and whose images are plain colours.
 */
public class NativeAd {

    /**
     * Every native ad earns a fixed 1000 micros (0.001 USD) each time it is bound to a view.
     */
    private static final long VALUE_MICROS = 1000L;

    private final String headline;
    private final String body;
    private final String callToAction;
    private final Image icon = new Image(new ColorDrawable(Color.LTGRAY));
    private final MediaContent mediaContent;
    private final ResponseInfo responseInfo =
            new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter");
    private OnPaidEventListener onPaidEventListener;
    private boolean destroyed;

    /**
     * The SDK's NativeAd is abstract and made only by the SDK; here anyone can build one from an
     * ad unit id.
     */
    public NativeAd(String adUnitId) {
        headline = "Headline " + adUnitId;
        body = "Body " + adUnitId;
        callToAction = "Open " + adUnitId;
        Drawable mainImage = new ColorDrawable(Color.DKGRAY);
        mediaContent = () -> mainImage;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Image getIcon() {
        return icon;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        this.onPaidEventListener = onPaidEventListener;
    }

    public void destroy() {
        // Here this only stops later paid events; the SDK's destroy also frees the ad's resources.
        destroyed = true;
    }

    /**
     * Called by NativeAdView.setNativeAd. A destroyed ad earns nothing.
     */
    void reportPaidEvent() {
        if (!destroyed && onPaidEventListener != null) {
            onPaidEventListener.onPaidEvent(
                    new AdValue(VALUE_MICROS, "USD", AdValue.PrecisionType.PRECISE));
        }
    }

    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public static class Image {

        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
