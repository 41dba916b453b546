/*
 * Binding over six input providers, in order, whose variant the caller chooses.
 */
package app.ads.di;

public final class SignalsFetcherFactory extends Binding {
    public SignalsFetcherFactory(Provider a, Provider b, Provider c, Provider d, Provider e, Provider f, int variant) { super(variant, a, b, c, d, e, f); }
}
