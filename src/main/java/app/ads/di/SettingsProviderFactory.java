/*
 * Binding over four providers whose variant the caller chooses.
 */
package app.ads.di;

public final class SettingsProviderFactory extends Binding {
    public SettingsProviderFactory(Provider a, Provider b, Provider c, Provider d, int variant) { super(variant, a, b, c, d); }
}
