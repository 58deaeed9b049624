package unnamed;

///
/// Synchronizes on all the view's state accessors and iterator methods.
///
class SyncWrapper
 implements Sequence
{
 /**
  * Every call is forwarded to this view while holding the lock.
  */
 final Sequence delegate;
 final Object lock;

 ///
 /// Creates a synchronizing wrapper.
 ///
 /// @param lock Object to use as the lock object.
 /// @param list A view to delegate the actual work to.
 ///
 SyncWrapper(Object lock,
             Sequence list)
  { super();
    delegate = list;
    this.lock = lock; }

 ///
 /// Wraps the iterator returned by the delegate view's corresponding method.
 ///
 public final Handle getFirst()
  { Handle iterator;
    // The returned iterator shares the same lock, so stepping through it is serialized with the
    // view's other calls.
    synchronized(lock)
    { iterator = new SyncIterator(lock, delegate.getFirst()); }
    return iterator; }

 ///
 /// Synchronizes on the lock.
 ///
 public final boolean isEmpty()
  { boolean value;
    synchronized(lock)
    { value = delegate.isEmpty(); }
    return value; }

 ///
 /// Synchronizes on the lock.
 ///
 public final int length()
  { int value;
    synchronized(lock)
    { value = delegate.length(); }
    return value; }

 ///
 /// Synchronizes on the lock.
 ///
 public String toString()
  { String str;
    synchronized(lock)
    { str = delegate.toString(); }
    return str; }

 /**
  * Equality is checked under the shared lock so it sees a consistent delegate.
  */
 @Override
 public final boolean equals(Object obj) {
   synchronized (lock) {
     return obj == this || delegate.equals(obj);
   }
 }
 @Override
 public final int hashCode() {
   synchronized (lock) {
     return delegate.hashCode();
   }
 }
}
