/*
 * A Product always named "LoaderComponent", built by ComponentProviderFactory from resolved
 * values.
 */
package app.ads.di;

import java.util.List;

public class LoaderComponent extends Product {
    public LoaderComponent(int variant, List<Object> parts) {
        super("LoaderComponent", variant, parts);
    }
}
