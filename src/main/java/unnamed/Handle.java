package unnamed;

///
/// Iterates over some collection.
///
public interface Handle
{
 ///
 /// Whether there are more values.
 ///
 boolean isReady();

 ///
 /// The next value.
 ///
 Object getValue();

 /**
  * Releases the handle once iteration ends.
  */
 void release(); }
