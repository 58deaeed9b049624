/*
 * Holds the mutable per-type facts about the device for data types 0 to 9. Session.dispatch sets
 * available when a one-digit reply arrives. Protocol.isEnabled reads supported and requestable, so
 * every type starts out enabled.
 */
package unnamed;

///
/// What the protocol knows of the device, per data type 0 to 9.
///
public final class ProtocolState
{
 public final CommandSender queue;
 public boolean supported = true;
 public final boolean[] requestable = { true, true, true, true, true, true, true, true, true, true };
 public final boolean[] timesOut = new boolean[10];
 public final boolean[] available = new boolean[10];
 public final int[] requestedAt = new int[10];
 public boolean suspended;

 public ProtocolState(CommandSender queue) { this.queue = queue; }

 public final void setSuspended(boolean suspended) { this.suspended = suspended; }
}
