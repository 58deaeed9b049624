/*
 * Checks the small collection helpers. ObjectCache is checked for growing, keeping each key once
 * and removing. EntrySet is checked for matching both parts of an entry, and SyncWrapper for
 * forwarding. IterableHashtable iterates a snapshot, toStringArray drains its list, and
 * ServiceLocator picks a parser from the file extension.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class CollectionsTest {

    /**
     * Collects the values into a set, so the order in which buckets are walked does not matter.
     */
    private static Set<Object> values(Handle handle) {
        Set<Object> values = new HashSet<>();
        while (handle.isReady()) values.add(handle.getValue());
        return values;
    }

    @Test
    public void objectCacheGrowsKeepsEachKeyOnceAndRemoves() {
        ObjectCache cache = new ObjectCache();
        for (int i = 0; i < 12; i++) cache.put("k" + i);
        // Putting k0 again must not add a second entry, so the count is 12 keys plus the null key,
        // 13.
        cache.put("k0");
        // A null key lands in bucket 0, by HashTable.indexFor.
        cache.put(null);
        // The 13 keys must have grown the table from its starting 11 buckets to 23, which is 2 ×
        // 11 + 1.
        assertEquals(23, cache.map.table.buckets.length);
        assertEquals(13, cache.map.length());
        for (int i = 0; i < 12; i++) assertTrue(cache.map.contains("k" + i));
        assertTrue(cache.map.contains(null));

        cache.remove("k3");
        assertFalse(cache.map.contains("k3"));
        Set<Object> rest = new HashSet<>();
        // reset starts a fresh walk, and isReady followed by getValue yields each of the 12
        // remaining keys.
        for (cache.reset(); cache.isReady();) rest.add(cache.getValue());
        assertEquals(12, rest.size());
        assertFalse(rest.contains("k3"));
    }

    @Test
    public void entrySetMatchesKeyAndValue() {
        ObjectCache cache = new ObjectCache();
        cache.put("k");
        EntrySet entries = new EntrySet(cache.map.table);
        // A Result matches only when both of its parts equal the stored entry's key and value; the
        // same key paired with another second part fails.
        assertTrue(entries.contains(result("k", "")));
        assertFalse(entries.contains(result("k", "other")));
    }

    private static Result result(Object value, Object error) {
        return new Result() {
            public Object getValue() { return value; }
            public Object getError() { return error; }
        };
    }

    @Test
    public void syncWrapperForwardsToTheSequence() {
        ObjectCache cache = new ObjectCache();
        cache.put("a");
        cache.put("b");
        // The view is guarded by a fresh lock object, and both length and the handle from getFirst
        // are forwarded to cache.map.
        SyncWrapper view = new SyncWrapper(new Object(), cache.map);
        assertEquals(2, view.length());
        assertEquals(Set.of("a", "b"), values(view.getFirst()));
    }

    @Test
    public void iterableHashtableIteratesTheKeysOfItsSnapshot() {
        IterableHashtable table = new IterableHashtable(4);
        table.put("a", "1");
        // The iterator is taken before "b" is added, so it yields only "a", then null once it is
        // done instead of throwing.
        IterableHashtable keys = table.iterator();
        table.put("b", "2");
        assertEquals("a", keys.next());
        assertNull(keys.next());
    }

    @Test
    public void toStringArrayEmptiesItsSource() {
        CommandList list = new ArrayCommandList();
        list.addElement("a");
        list.addElement("b");
        // The strings come out in insertion order, and the list is left empty.
        assertArrayEquals(new String[] {"a", "b"}, ObjectFactory.toStringArray(list));
        assertEquals(0, list.size());
    }

    @Test
    public void parserIsFoundByFileName() {
        ServiceLocator locator = ServiceLocator.getInstance();
        // Extensions match in any case, as with .TRL and .Log, and an unknown extension such as
        // .gpx falls back to DefaultParser.
        assertTrue(locator.lookup("a.TRL") instanceof TrlParser);
        assertTrue(locator.lookup("a.csv") instanceof CsvParser);
        assertTrue(locator.lookup("a.Log") instanceof TextParser);
        assertTrue(locator.lookup("a.sr") instanceof SrParser);
        assertTrue(locator.lookup("a.gpx") instanceof DefaultParser);
    }
}
