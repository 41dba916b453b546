/*
 * Binding of variant 0 over a single input provider.
 */
package app.ads.di;

public final class SchedulerBinding extends Binding {
    public SchedulerBinding(Provider a) { super(0, a); }
}
