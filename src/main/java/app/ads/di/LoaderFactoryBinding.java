/*
 * A seven-provider Binding whose variant tags the Product it builds.
 */
package app.ads.di;

public final class LoaderFactoryBinding extends Binding {
    public LoaderFactoryBinding(Provider a, Provider b, Provider c, Provider d, Provider e, Provider f, Provider g, int variant) { super(variant, a, b, c, d, e, f, g); }
}
