/*
 * The base of every binding here: subclasses pass a variant and inputs, and may override make to
 * reshape the result. Nothing is cached, so each get resolves all providers again and builds a new
 * object; CachingProvider gives one shared instance.
 */
package app.ads.di;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A provider that resolves its inputs on each get() and builds its product from their values. */
public class Binding implements Provider {
    /** Picks one of the products a binding class stands for. */
    protected final int variant;
    private final Object[] inputs;

    protected Binding(int variant, Object... inputs) {
        this.variant = variant;
        this.inputs = inputs;
    }

    @Override
    public Object get() {
        Object[] values = new Object[inputs.length];
        for (int i = 0; i < values.length; i++) {
            // Inputs that are not Providers pass through as they are.
            values[i] = inputs[i] instanceof Provider ? ((Provider) inputs[i]).get() : inputs[i];
        }
        return make(Collections.unmodifiableList(Arrays.asList(values)));
    }

    protected Object make(List<Object> values) {
        return new Product(getClass().getSimpleName(), variant, values);
    }
}
