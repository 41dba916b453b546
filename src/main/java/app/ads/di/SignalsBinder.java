/*
 * Binding of variant 0 over five input providers, in order.
 */
package app.ads.di;

public final class SignalsBinder extends Binding {
    public SignalsBinder(Provider a, Provider b, Provider c, Provider d, Provider e) { super(0, a, b, c, d, e); }
}
