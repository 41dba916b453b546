/*
 * A one-provider Binding whose Product is tagged with the class name ClockBinding.
 */
package app.ads.di;

public final class ClockBinding extends Binding {
    public ClockBinding(Provider a) { super(0, a); }
}
