/*
 * Non-instantiable entry point that only forwards the expected size to SetOfProvidersBuilder.
 */
package app.ads.di;

/** A set of the providers themselves, none resolved. */
public final class SetOfProviders {
    private SetOfProviders() {
    }

    public static SetOfProvidersBuilder builder(int size) {
        return new SetOfProvidersBuilder(size);
    }
}
