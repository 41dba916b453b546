/*
 * Same inputs as IntrinsicsProviderFactory, with its own class name on its products.
 */
package app.ads.di;

public final class IntrinsicsRendererFactory extends Binding {
    public IntrinsicsRendererFactory(Intrinsics a, Provider b, int variant) { super(variant, a, b); }
}
