package unnamed;

///
/// Chained hash table; ObjectCache inserts and grows it, this class finds, removes and iterates.
///
public final class HashTable
{
 /**
  * Starts with 11 buckets.
  */
 public KeyedNode[] buckets = new KeyedNode[11];
 public int count;
 public int threshold;
 public final float loadFactor;
 public int modCount;

 public HashTable(float load)
  { loadFactor = load;
    // Example: 11 × 0.75 = 8.25, truncated to a threshold of 8.
    threshold = (int) (buckets.length * load); }

 ///
 /// The bucket of the key; a null key goes to bucket 0.
 ///
 public final int indexFor(Object key)
  { return key == null ? 0 : (key.hashCode() & 0x7FFFFFFF) % buckets.length; }

 /**
  * A missing key leaves count and modCount unchanged.
  */
 public final void remove(Object key)
  { int index = indexFor(key);
    for (KeyedNode node = buckets[index], prev = null; node != null; prev = node, node = node.next)
    { if (ObjectEquals.equal(key, node.key))
      { if (prev == null) buckets[index] = node.next;
        else prev.next = node.next;
        count--;
        modCount++;
        return; } } }

 ///
 /// Iterates over the keys (kind 0), the values (1) or the entries (2).
 ///
 public final Handle iterator(final int kind)
  { return new Handle()
    { private int index = buckets.length;
      private KeyedNode next;

      public boolean isReady()
       { while (next == null && index > 0) next = buckets[--index];
         return next != null; }

      public Object getValue()
       { if (!isReady()) return null;
         KeyedNode node = next;
         next = node.next;
         return kind == 0 ? node.key : kind == 1 ? node.value : node; }

      // Ends the iteration; isReady is false from then on.
      public void release() { next = null; index = 0; } }; }
}
