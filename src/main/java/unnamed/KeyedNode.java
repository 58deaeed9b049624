package unnamed;

///
/// One entry of a HashTable bucket chain.
///
public final class KeyedNode
{
 /**
  * The key is fixed for the node's life; only the value and the link change.
  */
 public final Object key;
 public Object value;
 public KeyedNode next;

 public KeyedNode(Object key, Object value)
  { this.key = key;
    this.value = value; }
}
