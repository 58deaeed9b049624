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
  { KeyedNode match;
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
      { // Keys are unique, so the search stops at the first equal key and then compares the value
        // with getError.
        if (ObjectEquals.equal(element.key, key))
        { if (ObjectEquals.equal(element.value, result.getError()))
          { match = element; }
          break; } } }
    if (match != null) return true;
    return false; }
}
