package unnamed;

///
/// Equality that allows null on either side.
///
public abstract class ObjectEquals
{
 public static final boolean equal(Object a, Object b)
  { return a == null ? b == null : a.equals(b); }
}
