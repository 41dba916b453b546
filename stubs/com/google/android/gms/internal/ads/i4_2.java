// Stand-in for an internal type of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): an ads configuration bound into a component.
package com.google.android.gms.internal.ads;

public class i4_2 {
}
