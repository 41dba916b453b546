/*
 * A twelve-provider Binding whose make returns a LoaderComponent instead of a generic Product,
 * carrying the variant and the resolved values in order.
 */
package app.ads.di;

import java.util.List;

public final class ComponentProviderFactory extends Binding {
    public ComponentProviderFactory(Provider a, Provider b, Provider c, Provider d, Provider e, Provider f, Provider g, Provider h, Provider i, Provider j, Provider k, Provider l, int variant) { super(variant, a, b, c, d, e, f, g, h, i, j, k, l); }
    @Override protected Object make(List<Object> values) { return new LoaderComponent(variant, values); }
}
