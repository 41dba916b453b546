/*
 * Binding over two providers whose variant the caller chooses.
 */
package app.ads.di;

public final class SettingsHolderFactory extends Binding {
    public SettingsHolderFactory(Provider a, Provider b, int variant) { super(variant, a, b); }
}
