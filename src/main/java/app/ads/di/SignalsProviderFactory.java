/*
 * Binding over five providers whose variant the caller chooses.
 */
package app.ads.di;

public final class SignalsProviderFactory extends Binding {
    public SignalsProviderFactory(Provider a, Provider b, Provider c, Provider d, Provider e, int variant) { super(variant, a, b, c, d, e); }
}
