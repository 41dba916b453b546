/*
 * A Binding over one provider; variant distinguishes the products it builds.
 */
package app.ads.di;

public final class AppRegistryFactory extends Binding {
    public AppRegistryFactory(Provider a, int variant) { super(variant, a); }
}
