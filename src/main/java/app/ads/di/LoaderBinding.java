/*
 * A Binding over four providers with the default variant 0.
 */
package app.ads.di;

public final class LoaderBinding extends Binding {
    public LoaderBinding(Provider a, Provider b, Provider c, Provider d) { super(0, a, b, c, d); }
}
