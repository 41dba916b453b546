/*
 * Stores flags as SparseBooleanArray keys, so duplicates collapse. For example, new EventFlags(5,
 * 2, 5) has size 2 and get(0) returns 2.
 */
package app.ads.di;

import android.util.SparseBooleanArray;

/** A set of event flags, in ascending order. */
public class EventFlags {
    public final SparseBooleanArray flags = new SparseBooleanArray();

    public EventFlags(int... set) {
        for (int flag : set) {
            flags.put(flag, true);
        }
    }

    public int size() {
        return flags.size();
    }

    /** The flag at index. */
    public int get(int index) {
        return flags.keyAt(index);
    }
}
