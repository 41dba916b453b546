/*
 * Binding of variant 0 whose sole input is an AdsHandler.
 */
package app.ads.di;

public final class TrackerBinding extends Binding {
    public TrackerBinding(AdsHandler a) { super(0, a); }
}
