/*
 * A Binding of eight providers, each resolved afresh on every get.
 */
package app.ads.di;

public final class AdsRequestBinding extends Binding {
    public AdsRequestBinding(Provider a, Provider b, Provider c, Provider d, Provider e, Provider f, Provider g, Provider h) { super(0, a, b, c, d, e, f, g, h); }
}
