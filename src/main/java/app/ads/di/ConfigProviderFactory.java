/*
 * A two-provider Binding that returns its Product bare, except for variant 15, which is wrapped in
 * an immutable singleton set.
 */
package app.ads.di;

import java.util.Collections;
import java.util.List;

public final class ConfigProviderFactory extends Binding {
    public ConfigProviderFactory(Provider a, Provider b, int variant) { super(variant, a, b); }
    // variant 15 is bound into a set
    @Override protected Object make(List<Object> values) { Object product = super.make(values); return variant == 15 ? Collections.singleton(product) : product; }
}
