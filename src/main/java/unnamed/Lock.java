/*
 * Wraps a ReentrantLock and ignores the constructor's kind; each acquire needs one release on the
 * same thread.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/**
 * A re-entrant lock.
 */
public final class Lock {
    private final ReentrantLock lock = new ReentrantLock();

    public Lock(byte kind) {}

    public final void acquire() {
        lock.lock();
    }

    public final void release() {
        lock.unlock();
    }
}
