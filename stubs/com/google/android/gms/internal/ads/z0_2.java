// Stand-in for an internal type of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): the configuration of one ad request.
package com.google.android.gms.internal.ads;

public class z0_2 {
}
