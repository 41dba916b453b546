/*
 * A Binding over two providers, resolved in order on each get.
 */
package app.ads.di;

public final class LoaderPoolBinding extends Binding {
    public LoaderPoolBinding(Provider a, Provider b) { super(0, a, b); }
}
