/*
 * Binding of variant 0 over an AdsHandler and four providers.
 */
package app.ads.di;

public final class SdkBinding extends Binding {
    public SdkBinding(AdsHandler a, Provider b, Provider c, Provider d, Provider e) { super(0, a, b, c, d, e); }
}
