package unnamed;

///
/// The protocol of data mode 1.
///
public final class ModeOneProtocol extends Protocol
{
 /**
  * Controller.setMode(1) swaps this protocol in.
  */
 public ModeOneProtocol(Controller controller, ProtocolState config) { super(config); }
}
