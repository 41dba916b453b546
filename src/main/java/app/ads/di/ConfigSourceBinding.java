/*
 * A Binding whose Product holds one ConfigHolder, passed through unresolved.
 */
package app.ads.di;

public final class ConfigSourceBinding extends Binding {
    public ConfigSourceBinding(ConfigHolder a) { super(0, a); }
}
