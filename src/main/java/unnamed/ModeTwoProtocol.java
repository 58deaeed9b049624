package unnamed;

///
/// The protocol of data mode 2.
///
public final class ModeTwoProtocol extends Protocol
{
 /**
  * Controller.setMode(2) swaps this protocol in.
  */
 public ModeTwoProtocol(ProtocolState config) { super(config); }
}
