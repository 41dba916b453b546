/*
 * Stateless Binding of variant 0 with no inputs, shared through INSTANCE.
 */
package app.ads.di;

public final class SecondarySignals extends Binding {
    public static final SecondarySignals INSTANCE = new SecondarySignals();

    private SecondarySignals() { super(0); }
}
