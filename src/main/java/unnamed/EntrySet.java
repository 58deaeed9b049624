package unnamed;

///
/// The entries of a hash table, viewed as a sequence.
///
final class EntrySet extends AbstractSequence
{
 EntrySet(HashTable map)
  { super();
    this.map = map; }
 private final HashTable map;

 public final int length() { return map.count; }

 public final Handle getFirst()
  { return map.iterator(2); }

 ///
 /// Whether the table holds an entry with the same key and value.
 ///
 public final boolean contains(Object target)
  { HashTable map;
    KeyedNode match;
    map = this.map;
    match = null;
    // Only Result targets can match; anything else returns false.
    if (target instanceof Result)
    { Result result;
      KeyedNode element;
      Object key;
      result = (Result) target;
      key = result.getValue();
      element = map.buckets[map.indexFor(key)];
      for (; element != null; element = element.next)
      { boolean match0;
        if (ObjectEquals.equal(((KeyedNode) element).key, key)) match0 = true;
        else match0 = false;
        // Keys are unique, so the search stops at the first equal key and then compares the value
        // with getError.
        if (match0)
        { if (ObjectEquals.equal(element.value, result.getError()))
          { match = element; }
          break; } } }
    if (match != null) return true;
    return false; }
}
