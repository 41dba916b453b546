/*
 * Stateless Binding of variant 0 with no inputs, shared through INSTANCE.
 */
package app.ads.di;

public final class SignalsEntry extends Binding {
    public static final SignalsEntry INSTANCE = new SignalsEntry();

    private SignalsEntry() { super(0); }
}
