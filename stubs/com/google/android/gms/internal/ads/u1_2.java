// Stand-in for an internal type of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): a class with a static int read by callers.
package com.google.android.gms.internal.ads;

public final class u1_2 {
    public static int N;

    private u1_2() {
    }
}
