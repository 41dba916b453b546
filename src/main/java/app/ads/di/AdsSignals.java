/*
 * A shared, input-free Binding that also serves as a SignalEntry.
 */
package app.ads.di;

public final class AdsSignals extends Binding implements SignalEntry {
    public static final AdsSignals INSTANCE = new AdsSignals();

    private AdsSignals() { super(0); }
}
