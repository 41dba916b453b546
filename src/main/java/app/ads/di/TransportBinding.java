/*
 * Binding of variant 0 whose sole input is a t2_2, not a provider.
 */
package app.ads.di;

public final class TransportBinding extends Binding {
    public TransportBinding(com.google.android.gms.internal.ads.t2_2 a) { super(0, a); }
}
