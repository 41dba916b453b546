/*
 * Gathers providers in insertion order and builds one provider that returns them as a fixed set,
 * without calling any of them.
 */
package app.ads.di;

import collect.Capacity;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SetOfProvidersBuilder {
    private final Set<Provider> providers;

    SetOfProvidersBuilder(int size) {
        providers = new LinkedHashSet<>(Capacity.forSize(size));
    }

    public SetOfProvidersBuilder add(Provider provider) {
        // Adding the same provider twice keeps it once, at its first position.
        providers.add(provider);
        return this;
    }

    public Provider build() {
        // The snapshot is taken here, so adds after build() do not change a built provider, and
        // its get() always returns this same set.
        Set<Provider> set = Collections.unmodifiableSet(new LinkedHashSet<>(providers));
        return () -> set;
    }
}
