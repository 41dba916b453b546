// Stand-in for an internal type of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): the native ad assets whose views take clicks.
package com.google.android.gms.internal.ads;

public final class y2_2 {
    public static final p6_2 E = new b7_2("headline", "body", "call_to_action", "advertiser", "icon", "image", "media_view",
            "price", "store", "star_rating");

    private y2_2() {
    }
}
