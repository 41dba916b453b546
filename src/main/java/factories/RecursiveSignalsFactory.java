/*
 * Binding over three Providers, passing the variant first and then a, b and c.
 */
package factories;

import app.ads.di.Binding;
import app.ads.di.Provider;

public final class RecursiveSignalsFactory extends Binding {
    public RecursiveSignalsFactory(Provider a, Provider b, Provider c, int variant) { super(variant, a, b, c); }
}
