/*
 * Binding of variant 0 over eight input providers, passed on in order.
 */
package app.ads.di;

public final class RecursiveRendererBanner extends Binding {
    public RecursiveRendererBanner(Provider a, Provider b, Provider c, Provider d, Provider e, Provider f, Provider g, Provider h) { super(0, a, b, c, d, e, f, g, h); }
}
