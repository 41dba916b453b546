/*
 * Stateless Binding of variant 0 with no inputs, shared through INSTANCE.
 */
package app.ads.di;

public final class ResolverDefaults extends Binding {
    public static final ResolverDefaults INSTANCE = new ResolverDefaults();

    private ResolverDefaults() { super(0); }
}
