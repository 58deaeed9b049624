// Stand-in for the handheld VM's hash table, handed on to java.util.Hashtable.
package waba.util;

public class Hashtable {
    private final java.util.Hashtable<Object, Object> map;

    public Hashtable(int size) {
        map = new java.util.Hashtable<>(size);
    }

    public Object put(Object key, Object value) {
        return map.put(key, value);
    }

    public Object get(Object key) {
        return map.get(key);
    }

    public Object remove(Object key) {
        return map.remove(key);
    }

    public Vector getKeys() {
        return new Vector(map.keySet().toArray());
    }
}
