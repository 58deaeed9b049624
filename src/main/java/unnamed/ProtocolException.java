package unnamed;

///
/// The device broke the protocol.
///
public final class ProtocolException extends Exception
{
 /**
  * App shows the event argument through String.valueOf, which puts the class name before this
  * description.
  */
 public ProtocolException(String description) { super(description); }
}
