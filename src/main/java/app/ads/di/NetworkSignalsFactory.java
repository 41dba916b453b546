/*
 * Binding over two providers whose variant the caller chooses.
 */
package app.ads.di;

public final class NetworkSignalsFactory extends Binding {
    public NetworkSignalsFactory(Provider a, Provider b, int variant) { super(variant, a, b); }
}
