package unnamed;

import waba.util.Hashtable;
import waba.util.Vector;

/**
 * A Waba Hashtable wrapper that also provides a simple iterator over its keys.
 *
 * NOT THREAD SAFE.
 */
public final class IterableHashtable {

    private Hashtable map;
    private Vector keys = null;
    private int keyIndex;


    public IterableHashtable(int size) {

        map = new Hashtable(size);

    }

    public final IterableHashtable iterator() {

        // take a snapshot of the keys and restart from the first one
        keys = map.getKeys();

        keyIndex=0;
        return this;

    }

    public final Object put(Object key, Object obj) { return map.put(key, obj); }
    public final Object get(Object key) { return map.get(key); }
    public final boolean contains(Object key) { return map.get(key) != null; }
    public final Object remove(Object key) { return map.remove(key); }


    public final boolean hasNext() {

        // Valid only after iterator() has taken a key snapshot; before that keys is null and this
        // throws.
        if(keyIndex<keys.size()) {
            return true;
        }

        return false;
    }
    public final Object next() {
        
        if(hasNext()) {
            // Keys added after iterator() are not seen until iterator() is called again.
            return keys.items[keyIndex++];
        }

        // A null return marks the end of the keys.
        return null;
    }
}
