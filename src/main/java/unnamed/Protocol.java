package unnamed;

///
/// Sends requests and text commands to the device and watches the reply timer.
///
public class Protocol
{
 public final Timer timer = new Timer();
 final ProtocolState config;

 public Protocol(ProtocolState config) { this.config = config; }

 ///
 /// Ticks the reply timer; when it runs out with the command still unanswered, fails.
 ///
 public void execute() throws ProtocolException
  { if (timer.state.count != 0)
    { timer.tick();
      // Fails only on the tick that reaches 0 with a command still pending. Example: timeout 1
      // fails on the first execute if no reply came.
      if (timer.state.count == 0 && config.queue.pendingCount() != 0)
      { throw new ProtocolException("No reply in time"); } } }

 public void requestData(int id) { config.queue.submit(new PrefixedCommand(Integer.toString(id))); }

 ///
 /// Sends the text and expects its reply within timeout controller cycles.
 ///
 public void sendText(String text, int timeout)
  { config.queue.submit(new PrefixedCommand(text));
    // A timeout of 0 never arms the timer.
    timer.state.count = timeout; }

 ///
 /// Whether the data type may be requested: types over 9 always, 0 to 9 as the state says.
 ///
 public boolean isEnabled(int id) { return id > 9 || config.supported && config.requestable[id]; }

 /**
  * The mode is ignored.
  */
 public boolean isEnabled(int id, Options mode) { return isEnabled(id); }
}
