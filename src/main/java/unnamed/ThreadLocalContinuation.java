/*
 * Wraps a continuation so thread context values are set while it resumes and restored afterwards.
 * saveThreadLocal stores a context and value pair in a per-thread holder, and restoreThreadLocal
 * writes that pair back through ThreadContexts.restore and clears the holder; onCompleted and
 * resumeWith both restore first. resumeWith then updates the wrapped continuation's context,
 * resumes it, and restores on return or exception, unless a nested instance found for that value
 * reports no restore is needed.
 */
package unnamed;

import kotlin.Pair;

public final class ThreadLocalContinuation extends ContinuationScope {
    /**
     * Set by saveThreadLocal and never cleared, so once set, every later restore or check consults
     * the per-thread holder.
     */
    private volatile boolean threadLocalIsSet;
    public final ThreadLocal contextHolder = new ThreadLocal<>();

    public ThreadLocalContinuation(CompletionContinuation continuation, CoroutineContext context) {
        super(continuation, context.M(MarkerElement.INSTANCE) == null ? context.J(MarkerElement.INSTANCE) : context);
        if (!(continuation.getContext().M(UiKeys.interceptorKey) instanceof DispatcherMarker)) {
            Object val = ThreadContexts.update(context, null);
            ThreadContexts.restore(context, val);
            saveThreadLocal(context, val);
        }
    }

    public final boolean needsContextRestore() {
        // Returns false only when a value was saved and this thread's holder is already empty; the
        // holder is cleared in every case.
        boolean isSet = this.threadLocalIsSet && this.contextHolder.get() == null;
        this.contextHolder.remove();
        return !isSet;
    }

    @Override
    public final void onCompleted() {
        this.restoreThreadLocal();
    }

    @Override
    public final void resumeWith(Object result) {
        this.restoreThreadLocal();
        result = ResultStates.fromResult(result);
        CoroutineContext context = continuation.getContext();
        ThreadLocalContinuation undispatched = null;
        Object newValue = ThreadContexts.update(context, null);
        if (newValue != ThreadContexts.NO_STATE) {
            undispatched = ContinuationUtils.findThreadLocalContinuation(continuation, context, newValue);
        }

        try {
            continuation.resumeWith(result);

        } catch (Throwable th) {
            // Restores on the exception path too, so a failing resume does not leave the updated
            // values on the thread.
            if (undispatched == null || undispatched.needsContextRestore()) {
                ThreadContexts.restore(context, newValue);
            }
            throw th;
        }
        if (undispatched == null || undispatched.needsContextRestore()) {
            ThreadContexts.restore(context, newValue);
        }
    }

    public final void restoreThreadLocal() {
        if (this.threadLocalIsSet) {
            Pair holder = (Pair)this.contextHolder.get();
            if (holder != null) {
                ThreadContexts.restore((CoroutineContext)holder.getFirst(), holder.getSecond());
            }

            this.contextHolder.remove();
        }
    }

    public final void saveThreadLocal(CoroutineContext context, Object value) {
        this.threadLocalIsSet = true;
        this.contextHolder.set(new Pair(context, value));
    }
}
