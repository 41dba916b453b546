/*
 * Binding over an AdsHandler and a provider whose make wraps the input values in a
 * SignalsComponent.
 */
package app.ads.di;

import java.util.List;

public final class SignalsComponentFactory extends Binding {
    public SignalsComponentFactory(AdsHandler a, Provider b) { super(0, a, b); }
    @Override protected Object make(List<Object> values) { return new SignalsComponent(values); }
}
