package hashing;

public final class HashCombiner {
    private HashCombiner() {
    }

    /** Folds the string's hash into the running value, then scales it: (a + s.hashCode()) * b. */
    public static int combine(String s, int a, int b) {
        return (a + s.hashCode()) * b;
    }
}
