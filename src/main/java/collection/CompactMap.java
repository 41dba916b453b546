package collection;

import androidx.collection.ArrayMap;

/** A map kept in arrays, for few entries. */
public class CompactMap<K, V> extends ArrayMap<K, V> {
}
