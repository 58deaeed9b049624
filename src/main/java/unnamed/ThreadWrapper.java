package unnamed;

///
/// A main window thread that runs its task's cycle while the task is set.
///
final class ThreadWrapper implements Runnable
{
 ThreadTask task;

 ThreadWrapper(ThreadTask task) { this.task = task; }

 public final void run()
  { ThreadTask current = task;
    if (current != null) current.runCycle(); }
}
