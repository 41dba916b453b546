/*
 * Binding of variant 0 over a plain object and one provider.
 */
package app.ads.di;

public final class ModuleBinding extends Binding {
    public ModuleBinding(Object a, Provider b) { super(0, a, b); }
}
