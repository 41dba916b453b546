// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): AdValue.
package com.google.android.gms.ads;

/**
 * The revenue of one paid event, in micros of currencyCode.
 */
public class AdValue {

    public @interface PrecisionType {
        int UNKNOWN = 0;
        int ESTIMATED = 1;
        int PUBLISHER_PROVIDED = 2;
        int PRECISE = 3;
    }

    private final long valueMicros;
    private final String currencyCode;
    private final int precisionType;

    public AdValue(long valueMicros, String currencyCode, @PrecisionType int precisionType) {
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
        this.precisionType = precisionType;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    @PrecisionType
    public int getPrecisionType() {
        return precisionType;
    }
}
