/*
 * Groups items with a separator, prefix, suffix and weight; the hash uses only the separator,
 * prefix and suffix, so items and weight never affect it.
 */
package app.model;

import java.util.List;

import hashing.HashCombiner;
import items.SequenceItem;

public class SequenceKey {

    public final List<SequenceItem> items;
    public final char separator;
    public final String prefix;
    public final String suffix;
    public final double weight;

    public SequenceKey(List<SequenceItem> items, char separator, double ratio, double weight, String prefix, String suffix) {
        this.items = items;
        this.separator = separator;
        this.weight = weight;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    /**
     * Separator ',' (44) passes 1364 to HashCombiner.combine along with the suffix;
     * prefix.hashCode() is then added, so a null prefix throws NullPointerException.
     */
    public static int computeHash(char separator, String suffix, String prefix) {
        int result = HashCombiner.combine(suffix, separator * 31, 31);
        return prefix.hashCode() + result;
    }

    @Override
    public int hashCode() {
        return computeHash(separator, suffix, prefix);
    }
}
