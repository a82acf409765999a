package sync;

/**
 * 供 synchronized 使用的锁对象
 */
public final class SyncLock {
    @Override
    public String toString() {
        return "SyncLock@" + Integer.toHexString(System.identityHashCode(this));
    }
}
