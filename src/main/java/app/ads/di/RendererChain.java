/*
 * Binding of variant 0 over a single input provider.
 */
package app.ads.di;

public final class RendererChain extends Binding {
    public RendererChain(Provider a) { super(0, a); }
}
