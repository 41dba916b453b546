/*
 * Binding of variant 0 over two input providers, in order.
 */
package app.ads.di;

public final class TimeCacheBinding extends Binding {
    public TimeCacheBinding(Provider a, Provider b) { super(0, a, b); }
}
