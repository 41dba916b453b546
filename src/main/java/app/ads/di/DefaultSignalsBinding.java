/*
 * A shared, input-free Binding; every get returns a new Product with no values.
 */
package app.ads.di;

public final class DefaultSignalsBinding extends Binding {
    public static final DefaultSignalsBinding INSTANCE = new DefaultSignalsBinding();

    private DefaultSignalsBinding() { super(0); }
}
