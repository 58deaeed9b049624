package unnamed;

///
/// Base of the sequences; empty when its length is zero.
///
public abstract class AbstractSequence implements Sequence
{
 /**
  * Length zero is the only empty state, so a subclass needs only length().
  */
 public boolean isEmpty() { return length() == 0; }
}
