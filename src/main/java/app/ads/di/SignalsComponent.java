/*
 * Product named SignalsComponent with variant 0, built from the given parts.
 */
package app.ads.di;

import java.util.List;

public class SignalsComponent extends Product {
    public SignalsComponent(List<Object> parts) {
        super("SignalsComponent", 0, parts);
    }
}
