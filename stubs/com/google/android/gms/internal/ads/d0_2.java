// Stand-in for an internal type of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): the child component of one ad.
package com.google.android.gms.internal.ads;

import app.ads.di.AdsComponent;
import app.ads.di.ParentComponent;

public final class d0_2 {
    public final ParentComponent parent;
    public final AdsComponent ads;
    public final z0_2 request;
    public final t2_2 adContext;

    public d0_2(ParentComponent parent, AdsComponent ads, z0_2 request, t2_2 adContext) {
        this.parent = parent;
        this.ads = ads;
        this.request = request;
        this.adContext = adContext;
    }
}
