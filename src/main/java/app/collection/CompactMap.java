package app.collection;

import androidx.collection.ArrayMap;

/**
 * A small map, kept in arrays.
 */
public class CompactMap<K, V> extends ArrayMap<K, V> {
}
