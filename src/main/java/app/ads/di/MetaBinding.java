/*
 * Binding of variant 0 whose sole input is an AdsHandler, not a provider.
 */
package app.ads.di;

public final class MetaBinding extends Binding {
    public MetaBinding(AdsHandler a) { super(0, a); }
}
