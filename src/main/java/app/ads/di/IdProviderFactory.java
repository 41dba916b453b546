/*
 * A one-provider Binding whose variant tags the Product it builds.
 */
package app.ads.di;

public final class IdProviderFactory extends Binding {
    public IdProviderFactory(Provider a, int variant) { super(variant, a); }
}
