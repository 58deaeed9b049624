/*
 * Static factory methods returning concrete implementations behind their declared types, plus
 * small conversions.
 */
package unnamed;

public final class ObjectFactory {
    public static final IterableHashtable createCache(int length) {
        return new IterableHashtable(length);
    }

    public static final Lock createLock() {
        return new Lock((byte) 0);
    }

    public static final Tokenizer createTokenizer(String str, char ch) {
        return new CharTokenizer(str, ch);
    }

    /**
     * Copies from the last index down, then empties the list, so the caller takes its strings and
     * the list ends with no elements; a non-String element throws ClassCastException.
     */
    public static final String[] toStringArray(CommandList list) {
        String[] arr = new String[list.size()];
        for (int i = list.size() - 1; i >= 0; i--) {
            arr[i] = (String) list.get(i);
        }
        list.removeAllElements();
        return arr;
    }

    public static final Buffer createBuffer(int size, int initialSize, int extendSize) {
        return new FixedBuffer(size, initialSize, extendSize);
    }

    public static final String toString(int value) {
        return "" + value;
    }
}
