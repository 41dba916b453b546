/*
 * Passes variant 0 and its four input providers, in order, to Binding.
 */
package app.ads.di;

public final class MediationRenderer extends Binding {
    public MediationRenderer(Provider a, Provider b, Provider c, Provider d) { super(0, a, b, c, d); }
}
