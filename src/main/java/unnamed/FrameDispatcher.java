/*
 * Runs dispatched tasks in FIFO order on a Handler's thread. It is woken both by a handler post
 * and by a Choreographer frame callback. dispatch appends a task under lock and schedules a
 * wake-up only when no drain is pending. drainQueue empties the queue.
 */
package unnamed;

import android.os.Handler;
import android.view.Choreographer;

import java.util.ArrayDeque;
import java.util.ArrayList;

public final class FrameDispatcher extends TaskDispatcher {

    public static final LazyValue DEFAULT_SPEC = new LazyValue(
            new InitializerLambdas((byte) 11)
    );
    public static final DispatcherThreadLocal DEFAULT_POOL = new DispatcherThreadLocal((byte) 0);

    public final Choreographer choreographer;
    public final Handler handler;
    public final Object lock;
    public final ArrayDeque queue;
    /**
     * True from the moment dispatch schedules a wake-up until drainQueue finds the queue empty
     * under the lock.
     */
    public boolean scheduled;
    /**
     * Keeps the frame callback from being posted again while one is already set.
     */
    public boolean frameScheduled;
    public ArrayList frameCallbacks;
    public ArrayList pendingCallbacks;
    public final FrameDispatchCallback frameRunnable;
    public final DispatcherFrameClock vsyncCallback;

    public FrameDispatcher(Choreographer choreographer, Handler handler) {
        this.choreographer = choreographer;
        this.handler = handler;
        this.lock = new Object();
        this.queue = new ArrayDeque();
        this.frameCallbacks = new ArrayList();
        this.pendingCallbacks = new ArrayList();
        this.frameRunnable = new FrameDispatchCallback(this);
        this.vsyncCallback = new DispatcherFrameClock(choreographer, this);
    }

    public final void drainQueue() {
        boolean more;
        do {
            Runnable task;
            // The queue is only touched under lock because dispatch may run on any thread.
            synchronized (this.lock) {
                if (this.queue.isEmpty()) {
                    task = null;
                } else {
                    task = (Runnable) this.queue.removeFirst();
                }
            }
            // Tasks run outside the lock, so other threads can enqueue meanwhile. A task that
            // dispatches more work has it picked up in this same loop.
            while (task != null) {
                task.run();
                synchronized (this.lock) {
                    if (this.queue.isEmpty()) {
                        task = null;
                    } else {
                        task = (Runnable) this.queue.removeFirst();
                    }
                }
            }
            // scheduled is cleared only in the same locked check that sees the queue empty. A
            // dispatch racing with the end of the drain therefore either has its task taken by
            // another loop pass or posts a new wake-up.
            synchronized (this.lock) {
                if (this.queue.isEmpty()) {
                    more = false;
                    this.scheduled = false;
                } else {
                    more = true;
                }
            }
        } while (more);
    }

    @Override
    public final void dispatch(ExecutionContext context, Runnable block) {
        synchronized (this.lock) {
            this.queue.addLast(block);
            if (!this.scheduled) {
                this.scheduled = true;
                // The same runnable goes to both the handler and the choreographer.
                this.handler.post(this.frameRunnable);
                if (!this.frameScheduled) {
                    this.frameScheduled = true;
                    this.choreographer.postFrameCallback(this.frameRunnable);
                }
            }
        }
    }
}
