/*
 * Binding of variant 0 over eleven input providers, handed to Binding in declaration order.
 */
package app.ads.di;

public final class RendererContext extends Binding {
    public RendererContext(Provider a, Provider b, Provider c, Provider d, Provider e, Provider f, Provider g, Provider h, Provider i, Provider j, Provider k) { super(0, a, b, c, d, e, f, g, h, i, j, k); }
}
