/*
 * Static helper for building a hash one value at a time.
 */
package hashing;

public final class HashCombiner {
    private HashCombiner() {
    }

    /** Folds the value's hash into the running hash, then scales it by the multiplier. */
    public static int combine(String value, int hash, int multiplier) {
        // Example: hash 1, value "a" (97) and multiplier 31 give 98 * 31 = 3038; overflow wraps.
        return (hash + value.hashCode()) * multiplier;
    }
}
