package unnamed;

///
/// The link to one device: its command queue, its protocol state, and the listener that gets
/// what the device sends.
///
public final class Session
{
 public final CommandSender queue = new CommandSender();
 public final ProtocolState config;
 public EventListener listener;

 public Session(CommandTarget connection)
  { queue.connection = connection;
    config = new ProtocolState(queue); }

 ///
 /// A reply acknowledges its command and, when it names a data type 0 to 9, marks that data
 /// available; then the listener gets the object as an AppEvent.
 ///
 public final void dispatch(Object object)
  { if (object instanceof String[])
    { String reply = ((String[]) object)[0];
      queue.acknowledge(new Reply(reply));
      // Only a single-digit reply marks a type available; "12" does not.
      if (reply.length() == 1 && Character.isDigit(reply.charAt(0)))
      { config.available[reply.charAt(0) - '0'] = true; } }
    // Replies also reach the listener, wrapped with code 0; with no listener the object is
    // dropped.
    if (listener != null)
    { listener.onEvent(object instanceof AppEvent ? (AppEvent) object : new AppEvent(0, object)); } }
}
