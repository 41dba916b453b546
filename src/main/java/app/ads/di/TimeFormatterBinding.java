/*
 * Binding of variant 0 over two input providers, in order.
 */
package app.ads.di;

public final class TimeFormatterBinding extends Binding {
    public TimeFormatterBinding(Provider a, Provider b) { super(0, a, b); }
}
