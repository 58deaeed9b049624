/*
 * Hands out one shared response reader per handle, creating it on first request and caching it
 * under the handle's decimal string.
 */
package unnamed;

public final class ReaderRegistry {
    private static final IterableHashtable cache;

    static  {
        cache = ObjectFactory.createCache(2);

    }

    public static final ResponseReader getReader(int handle) {
        String _key;
        ResponseReader _reader;
        if ((_reader = (ResponseReader) ReaderRegistry.cache.get(_key = Integer.toString(handle))) == null) {
            // Handles 1, 2 and 3 map to specific readers; any other value, including 0 or
            // negatives, gets a ResponseParser cached separately per handle.
            switch (handle) {
                case 1:
                    _reader = new BufferedResponseReader();
                    break;
                case 2:
                    _reader = new TextReader();
                    break;
                case 3:
                    _reader = new BinaryReader();
                    break;
                default:
                    _reader = new ResponseParser();
                    break;
            }

            ReaderRegistry.cache.put(_key, _reader);
        }

        return _reader;
    }
}
