/*
 * A builder with two provider lists, one for single elements and one for collections, whose add
 * methods return this for chaining. The sizes given to the constructor are only initial
 * capacities, so adding more providers than that is allowed.
 */
package app.ads.di;

import java.util.ArrayList;
import java.util.List;

/** Collects the providers of a set; built into a SetProvider. */
public final class ListenerSet {
    private final List<Provider> individual;
    private final List<Provider> collections;

    public ListenerSet(int individualCount, int collectionCount) {
        individual = new ArrayList<>(individualCount);
        collections = new ArrayList<>(collectionCount);
    }

    public ListenerSet addProvider(Provider provider) {
        individual.add(provider);
        return this;
    }

    public ListenerSet addCollectionProvider(Provider provider) {
        collections.add(provider);
        return this;
    }

    public Provider build() {
        return new SetProvider(individual, collections);
    }
}
