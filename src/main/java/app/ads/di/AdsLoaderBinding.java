/*
 * A Binding whose Product records the value of one provider.
 */
package app.ads.di;

public final class AdsLoaderBinding extends Binding {
    public AdsLoaderBinding(Provider a) { super(0, a); }
}
