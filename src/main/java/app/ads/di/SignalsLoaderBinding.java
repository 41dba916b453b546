/*
 * Binding of variant 0 over three input providers, in order.
 */
package app.ads.di;

public final class SignalsLoaderBinding extends Binding {
    public SignalsLoaderBinding(Provider a, Provider b, Provider c) { super(0, a, b, c); }
}
