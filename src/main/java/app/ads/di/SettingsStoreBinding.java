/*
 * Binding of variant 0 over a ContextHolder and one provider.
 */
package app.ads.di;

public final class SettingsStoreBinding extends Binding {
    public SettingsStoreBinding(ContextHolder a, Provider b) { super(0, a, b); }
}
