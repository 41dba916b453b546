/*
 * Binding of variant 0 over a single input provider.
 */
package app.ads.di;

public final class TimeSourceBinding extends Binding {
    public TimeSourceBinding(Provider a) { super(0, a); }
}
