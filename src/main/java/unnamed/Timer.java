package unnamed;

///
/// Counts down controller cycles.
///
public final class Timer
{
 public final State state = new State();

 public static final class State
 { ///
   /// The controller cycles left.
   ///
   public int count; }

 /**
  * Stops at 0 and never goes negative.
  */
 public final void tick() { if (state.count > 0) state.count--; }
}
