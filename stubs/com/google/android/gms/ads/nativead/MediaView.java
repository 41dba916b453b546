// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): MediaView.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.google.android.gms.ads.MediaContent;

/**
 * Shows a native ad's main image in an ImageView that fills the view.
 */
public class MediaView extends FrameLayout {

    private final ImageView imageView;

    public MediaView(Context context) {
        this(context, null);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMediaContent(MediaContent mediaContent) {
        // Only the main image is shown; the SDK's view also plays video content.
        imageView.setImageDrawable(mediaContent == null ? null : mediaContent.getMainImage());
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
    }
}
