// Stand-in for an internal type of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): a loaded ad with its content, configuration and listener.
package com.google.android.gms.internal.ads;

public class w1_2 {
    public final Object t;
    public final Object G;
    public final Object H;

    public w1_2(Object t, Object G, Object H) {
        this.t = t;
        this.G = G;
        this.H = H;
    }
}
