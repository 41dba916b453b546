/*
 * An input-free singleton Binding that, unlike AdsSignals, is not a SignalEntry.
 */
package app.ads.di;

public final class DelaySignals extends Binding {
    public static final DelaySignals INSTANCE = new DelaySignals();

    private DelaySignals() { super(0); }
}
