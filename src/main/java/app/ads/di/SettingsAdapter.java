/*
 * Binding of variant 0 whose sole input is a SettingsHolder.
 */
package app.ads.di;

public final class SettingsAdapter extends Binding {
    public SettingsAdapter(SettingsHolder a) { super(0, a); }
}
