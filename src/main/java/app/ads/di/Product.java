/*
 * Immutable record of a made value, fixed at construction.
 */
package app.ads.di;

import java.util.List;

/** What a binding builds: its name and variant with the values of its inputs, in order. */
public class Product {
    public final String name;
    public final int variant;
    public final List<Object> parts;

    public Product(String name, int variant, List<Object> parts) {
        this.name = name;
        this.variant = variant;
        this.parts = parts;
    }

    @Override
    public String toString() {
        // Gives name and variant only, such as SignalsComponent#0, leaving parts out.
        return name + "#" + variant;
    }
}
