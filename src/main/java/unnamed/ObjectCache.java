/*
 * Keeps a set of objects as the keys of a ChainedMap, each with an empty-string value, and walks
 * them with a cursor. put inserts into the map's hash table directly and grows the table itself.
 * reset must be called before isReady or getValue, because the cursor starts as null.
 */
package unnamed;

/**
 * A set of objects kept as keys of a chained hash map, with a cursor over its entries.
 */
public final class ObjectCache {
   public final ChainedMap map = new ChainedMap();
   private Handle iterator = null;

   public final ObjectCache reset() {
      this.iterator = this.map.getFirst();
      return this;
   }

   public final void put(Object value) {
      HashTable table = this.map.table;
      String s = "";
      int index = table.indexFor(value);
      // If an equal key is already present, only its value is overwritten, so duplicates never
      // raise the count.
      for (KeyedNode entry = table.buckets[index]; entry != null; entry = entry.next) {
         if (ObjectEquals.equal(value, entry.key)) {
            entry.value = s;
            return;
         }
      }
      table.modCount++;
      // The count rises before the check. Once it passes the threshold, the array grows to twice
      // its length plus one (for example, 11 buckets become 23), and each node is prepended to its
      // new chain.
      if (++table.count > table.threshold) {
         // grow the bucket array and rehash every chain
         KeyedNode[] oldBuckets = table.buckets;
         int capacity = (table.buckets.length << 1) + 1;
         table.threshold = (int) (capacity * table.loadFactor);
         table.buckets = new KeyedNode[capacity];
         for (int i = oldBuckets.length - 1; i >= 0; i--) {
            KeyedNode next;
            for (KeyedNode entry = oldBuckets[i]; entry != null; entry = next) {
               int newIndex = table.indexFor(entry.key);
               next = entry.next;
               entry.next = table.buckets[newIndex];
               table.buckets[newIndex] = entry;
            }
         }
         // The index must be recomputed because it was derived from the old array length.
         index = table.indexFor(value);
      }
      KeyedNode entry = new KeyedNode(value, s);
      entry.next = table.buckets[index];
      table.buckets[index] = entry;
   }

   public final void remove(Object object) {
      map.table.remove(object);
   }

   public final boolean isReady() {
      return this.iterator.isReady();
   }

   public final Object getValue() {
      return this.iterator.getValue();
   }
}
