/*
 * Collects string-keyed providers in insertion order, with the map's capacity from
 * Capacity.forSize, and hands them to a MapProvider.
 */
package app.ads.di;

import collect.Capacity;
import java.util.LinkedHashMap;

public final class MapProviderBuilder {
    private final LinkedHashMap<Object, Provider> providers;

    MapProviderBuilder(int size) {
        providers = new LinkedHashMap<>(Capacity.forSize(size));
    }

    public MapProviderBuilder put(String key, Provider provider) {
        // A repeated key replaces the earlier provider but keeps the key's first position in the
        // LinkedHashMap.
        providers.put(key, provider);
        return this;
    }

    public Provider build() {
        // The builder's own map goes to MapProvider; no copy is made here.
        return new MapProvider(providers);
    }
}
