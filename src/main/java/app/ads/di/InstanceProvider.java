/*
 * A Provider that returns one fixed object on every get. The of factory rejects null with
 * NullPointerException, while ofNullable allows a provider that yields null.
 */
package app.ads.di;

import java.util.Objects;

public final class InstanceProvider implements Provider {
    private final Object instance;

    private InstanceProvider(Object instance) {
        this.instance = instance;
    }

    public static Provider of(Object instance) {
        return new InstanceProvider(Objects.requireNonNull(instance));
    }

    public static Provider ofNullable(Object instance) {
        return new InstanceProvider(instance);
    }

    @Override
    public Object get() {
        return instance;
    }
}
