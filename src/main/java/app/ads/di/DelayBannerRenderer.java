/*
 * A Binding over six providers, each resolved in order on every get.
 */
package app.ads.di;

public final class DelayBannerRenderer extends Binding {
    public DelayBannerRenderer(Provider a, Provider b, Provider c, Provider d, Provider e, Provider f) { super(0, a, b, c, d, e, f); }
}
