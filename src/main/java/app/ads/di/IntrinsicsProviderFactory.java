/*
 * Pairs a fixed Intrinsics value with one provider; variant tags the product.
 */
package app.ads.di;

public final class IntrinsicsProviderFactory extends Binding {
    public IntrinsicsProviderFactory(Intrinsics a, Provider b, int variant) { super(variant, a, b); }
}
