/*
 * Static helper: below 3 entries it adds one slot; otherwise it divides by the 0.75 load factor.
 */
package collect;

/** Initial capacity of a hash set or map that holds a given number of entries without growing. */
public final class Capacity {
    private Capacity() {
    }

    public static int forSize(int size) {
        if (size < 3) {
            return size + 1;
        }
        // Example: 12 gives 12 / 0.75 + 1 = 17, and 2^30 or more gives Integer.MAX_VALUE.
        return size < (1 << 30) ? (int) (size / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }
}
