package unnamed;

///
///
/// A Sequence whose values are keyed (like a Map).
///
public final class ChainedMap extends AbstractSequence implements Sequence
{
 public transient HashTable table;
 ///
 /// Creates a map with the default capacity and load factor.
 ///
 public ChainedMap() { this(11, 0.75f); }
 ///
 /// Creates a map with the given load factor; the capacity is not used.
 ///
 private ChainedMap(int cap, float load)
  { super();
    table = new HashTable(load); }

 ///
 /// Whether the key is already present.
 ///
 public final boolean contains(Object key)
  { KeyedNode current;
    // Walks only the bucket the key hashes to.
    for (current = table.buckets[table.indexFor(key)];
         current != null;
         current = current.next)
    { // Null-aware comparison, so a null key can be found like any other.
      if (ObjectEquals.equal(key, current.key)) return true;
    }
    return false; }

 ///
 /// Whether this sequence is empty.
 ///
 public final boolean isEmpty() { return table.count == 0; }

 ///
 /// Returns an iterator over the map.
 ///
 public final Handle getFirst() { return table.iterator(0); }

 ///
 /// Number of elements stored in the map.
 ///
 public final int length() { return table.count; }
}
