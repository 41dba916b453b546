/*
 * Stateless Binding of variant 0 with no inputs, shared through INSTANCE.
 */
package app.ads.di;

public final class PrimarySignals extends Binding {
    public static final PrimarySignals INSTANCE = new PrimarySignals();

    private PrimarySignals() { super(0); }
}
