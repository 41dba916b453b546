/*
 * Stateless Binding of variant 0 with no inputs, shared through INSTANCE.
 */
package app.ads.di;

public final class SignalsDefaults extends Binding {
    public static final SignalsDefaults INSTANCE = new SignalsDefaults();

    private SignalsDefaults() { super(0); }
}
