// Stand-in for an internal type of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): the keys of a component's renderer map.
package com.google.android.gms.internal.ads;

public enum d5_2 {
    SIGNALS,
    RENDERER
}
