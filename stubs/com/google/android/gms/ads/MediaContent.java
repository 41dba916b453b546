// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): MediaContent.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {

    Drawable getMainImage();
}
