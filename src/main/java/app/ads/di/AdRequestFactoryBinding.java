/*
 * A Binding over eight providers whose product kind is chosen by variant.
 */
package app.ads.di;

public final class AdRequestFactoryBinding extends Binding {
    public AdRequestFactoryBinding(Provider a, Provider b, Provider c, Provider d, Provider e, Provider f, Provider g, Provider h, int variant) { super(variant, a, b, c, d, e, f, g, h); }
}
