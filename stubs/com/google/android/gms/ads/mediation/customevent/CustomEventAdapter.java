// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): CustomEventAdapter.
package com.google.android.gms.ads.mediation.customevent;

/**
 * Empty here; the SDK's class implements its mediation adapter interfaces.
 */
public class CustomEventAdapter {
}
