/*
 * Resolves a fixed map of providers into a fresh read-only map on every get, keeping the key order
 * given at construction.
 */
package app.ads.di;

import collect.Capacity;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A map from each key to the value of its provider, in insertion order. */
public final class MapProvider implements Provider {
    /** Entries a map is sized for when its builder is given no larger size. */
    public static final int SIZE_HINT = 2;
    private final Map<Object, Provider> providers;

    public MapProvider(Map providers) {
        // Copies the given map, so later changes to the caller's map do not reach this provider.
        this.providers = new LinkedHashMap<Object, Provider>(providers);
    }

    public static MapProviderBuilder builder(int size) {
        // Sizes below SIZE_HINT are raised, so builder(0) and builder(1) both ask for 2.
        return new MapProviderBuilder(Math.max(size, SIZE_HINT));
    }

    @Override
    public Object get() {
        Map<Object, Object> map = new LinkedHashMap<>(Capacity.forSize(providers.size()));
        for (Map.Entry<Object, Provider> entry : providers.entrySet()) {
            map.put(entry.getKey(), entry.getValue().get());
        }
        return Collections.unmodifiableMap(map);
    }
}
