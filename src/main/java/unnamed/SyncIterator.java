package unnamed;

///
/// Forwards each call to the wrapped handle while holding the lock.
///
final class SyncIterator implements Handle
{
 private final Object lock;
 private final Handle handle;

 SyncIterator(Object lock, Handle handle)
  { this.lock = lock;
    this.handle = handle; }

 /**
  * Each call locks on its own, so another thread can take the value between isReady and getValue.
  */
 public final boolean isReady() { synchronized (lock) { return handle.isReady(); } }
 public final Object getValue() { synchronized (lock) { return handle.getValue(); } }
 public final void release() { synchronized (lock) { handle.release(); } }
}
