/*
 * Builds a fresh unmodifiable set on every get() by calling each provider again. Individual
 * providers' values go in first, then every element of each collection provider's result, all in
 * list order. Equal values collapse, so the set can be smaller than the number of inputs.
 */
package app.ads.di;

import collect.Capacity;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** A set made of the values of its individual providers, then the elements of its collection providers. */
public final class SetProvider implements Provider {
    /** Elements expected from one collection provider, for sizing the set. */
    public static final int SIZE_HINT = 4;
    private final List<Provider> individual;
    private final List<Provider> collections;

    public SetProvider(List individual, List collections) {
        // The lists are copied, so later changes to the caller's lists do not alter this provider.
        this.individual = new ArrayList<>(individual);
        this.collections = new ArrayList<>(collections);
    }

    public static ListenerSet builder(int individualCount, int collectionCount) {
        return new ListenerSet(individualCount, collectionCount);
    }

    @Override
    public Object get() {
        // For example, 2 individual and 3 collection providers ask Capacity.forSize for 2 + 4 * 3
        // = 14.
        Set<Object> set = new LinkedHashSet<>(Capacity.forSize(individual.size() + SIZE_HINT * collections.size()));
        for (Provider provider : individual) {
            // A null value is added as a null element, since LinkedHashSet allows one.
            set.add(provider.get());
        }
        for (Provider provider : collections) {
            // Each collection provider must return a Collection; any other value fails with
            // ClassCastException.
            set.addAll((Collection<?>) provider.get());
        }
        return Collections.unmodifiableSet(set);
    }
}
