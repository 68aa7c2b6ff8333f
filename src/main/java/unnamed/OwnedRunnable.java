/*
 * Wraps a ScheduledTask as a Runnable whose run does nothing, and lets callers record an owning
 * thread through the synchronizer's exclusive-owner slot.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class OwnedRunnable extends AbstractOwnableSynchronizer implements Runnable {
    public final ScheduledTask target;

    public OwnedRunnable(ScheduledTask target) {
        this.target = target;
    }

    public final void setOwner(Thread thread) {
        setExclusiveOwnerThread(thread);
    }

    @Override
    public final void run() {
        // No work of its own.
    }

    @Override
    public final String toString() {
        return this.target.toString();
    }
}
