/*
 * Binding over one Provider; the variant is passed first to the base.
 */
package factories;

import app.ads.di.Binding;
import app.ads.di.Provider;

public final class AdsConfigFactory extends Binding {
    public AdsConfigFactory(Provider a, int variant) { super(variant, a); }
}
