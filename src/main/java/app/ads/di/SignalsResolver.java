/*
 * Binding of variant 0 over ten input providers, handed to Binding in order.
 */
package app.ads.di;

public final class SignalsResolver extends Binding {
    public SignalsResolver(Provider a, Provider b, Provider c, Provider d, Provider e, Provider f, Provider g, Provider h, Provider i, Provider j) { super(0, a, b, c, d, e, f, g, h, i, j); }
}
