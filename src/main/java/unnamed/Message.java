package unnamed;

///
/// A message to a Receiver; type 15 tells the panels to show the stored settings.
///
public final class Message
{
 public final int type;

 /**
  * App sends type 15 after both apply and cancel.
  */
 public Message(int type) { this.type = type; }
}
