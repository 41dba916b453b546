// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): ResponseInfo.
package com.google.android.gms.ads;

public class ResponseInfo {

    private final String mediationAdapterClassName;

    public ResponseInfo(String mediationAdapterClassName) {
        this.mediationAdapterClassName = mediationAdapterClassName;
    }

    /**
     * The class name of the adapter that served the ad, or null when none is known.
     */
    public String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }
}
