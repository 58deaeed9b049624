package unnamed;

import waba.ui.MainWindow;

///
/// Registers tasks as threads of the main window.
///
public final class ThreadRegistry
{
 ///
 /// The registered wrappers.
 ///
 private static final IterableHashtable wrappers;
 ///
 /// The set of the registered tasks.
 ///
 private static final IterableHashtable threads;
 static
 { wrappers = ObjectFactory.createCache(5); threads = ObjectFactory.createCache(5); }

 ///
 /// Puts the necessary service in place, if the task is not already registered.
 ///
 public static final void addThread(ThreadTask task, boolean lowPriority)
  { ThreadWrapper wrapper;
    if (!threads.contains(task))
    { // The loop result is discarded, so registration depends only on the threads table.
      for (IterableHashtable keys = wrappers.iterator(); keys.hasNext();)
      { wrapper = (ThreadWrapper) keys.next();
        wrapper.task.equals(task); } }
    if (!threads.contains(task))
    { wrapper = new ThreadWrapper(task);
      // Each task gets one wrapper run by the main window; a repeat registration is only logged.
      MainWindow.getMainWindow().addThread(wrapper, lowPriority);
      wrappers.put(wrapper, wrappers);
      threads.put(task, threads); }
    else if (DebugLog.isEnabled())
    { DebugLog.log("Already present thread " + task, null); } }

 ///
 /// Detaches the task from its wrapper and removes both from the registry.
 ///
 public static final void removeThread(ThreadTask task)
  { // Clearing wrapper.task detaches the task from its wrapper while the registry entries for both
    // are removed.
    for (IterableHashtable keys = wrappers.iterator(); keys.hasNext();)
    { ThreadWrapper wrapper;
      wrapper = (ThreadWrapper) keys.next();
      if (wrapper.task.equals(task))
      { wrapper.task = null;
        wrappers.remove(wrapper);
        threads.remove(task); } } }
}
