/*
 * Passes variant 0 and its two input providers, in order, to Binding.
 */
package app.ads.di;

public final class MeasurementSourceBinding extends Binding {
    public MeasurementSourceBinding(Provider a, Provider b) { super(0, a, b); }
}
