// Stand-in for the handheld VM's vector: its items and size.
package waba.util;

public class Vector {
    public Object[] items;

    public Vector(Object[] items) {
        this.items = items;
    }

    public int size() {
        return items.length;
    }
}
