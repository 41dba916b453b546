/*
 * Holds one SettingsStore, a concurrent map, fixed at construction.
 */
package app.ads.di;

public class SettingsHolder {
    public final SettingsStore store;

    public SettingsHolder(SettingsStore store) {
        this.store = store;
    }
}
