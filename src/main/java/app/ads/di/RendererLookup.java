/*
 * Binding of variant 0 over two input providers, in order.
 */
package app.ads.di;

public final class RendererLookup extends Binding {
    public RendererLookup(Provider a, Provider b) { super(0, a, b); }
}
