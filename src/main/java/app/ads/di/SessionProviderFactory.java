/*
 * Binding over three providers whose variant the caller chooses.
 */
package app.ads.di;

public final class SessionProviderFactory extends Binding {
    public SessionProviderFactory(Provider a, Provider b, Provider c, int variant) { super(variant, a, b, c); }
}
