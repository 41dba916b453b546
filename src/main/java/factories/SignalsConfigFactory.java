/*
 * Binding over nine Providers; the base receives the variant first, then the providers in order
 * from a to i.
 */
package factories;

import app.ads.di.Binding;
import app.ads.di.Provider;

public final class SignalsConfigFactory extends Binding {
    public SignalsConfigFactory(Provider a, Provider b, Provider c, Provider d, Provider e, Provider f, Provider g, Provider h, Provider i, int variant) { super(variant, a, b, c, d, e, f, g, h, i); }
}
