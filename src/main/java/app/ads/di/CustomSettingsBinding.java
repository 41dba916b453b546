/*
 * A Binding over a single SettingsHolder input with variant 0.
 */
package app.ads.di;

public final class CustomSettingsBinding extends Binding {
    public CustomSettingsBinding(SettingsHolder a) { super(0, a); }
}
