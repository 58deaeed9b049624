package unnamed;

///
/// Implemented by objects that receive messages.
///
public interface Receiver
{
 /**
  * Called with each message meant for this receiver.
  */
 void receive(Message message); }
