// Stand-in for an internal type of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): an ad load request.
package com.google.android.gms.internal.ads;

public class k0_2 {
}
