package unnamed;

final class SyncWrapper2 extends SyncWrapper implements Sequence {

  SyncWrapper2(Object lock, Sequence delegate) {
    super(lock, delegate);
  }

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
