package unnamed;

///
/// Shared constant instances.
///
final class Sentinels
{
 /**
  * Built on a fresh table that nothing else holds.
  */
 static final Sequence empty = new EntrySet(new HashTable(0.75f));
}
