// Stand-in for Play services' Task (com.google.android.gms.tasks), which is not on this build's
// class path. Written for the Play services TFLite stand-in and the await() that
// unnamed/LiteRtEngineManager.kt calls on it; only what those use.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

/**
 * The eventual result of an operation: completed once, by its {@link TaskCompletionSource}, with a
 * result, an exception or a cancellation. Listeners added before completion run on the completing
 * thread; those added after run at once.
 */
public class Task<TResult> {
    private final Object lock = new Object();
    private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    Task() {
    }

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    /** The result; throws if the task is not complete, failed or was cancelled. */
    public TResult getResult() {
        synchronized (lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            if (canceled) throw new CancellationException("Task was cancelled");
            // The real Task throws a RuntimeExecutionException wrapping the failure here.
            if (exception != null) throw new IllegalStateException("Task failed", exception);
            return result;
        }
    }

    /** The exception the task failed with, or null. */
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /** The listener runs on the executor (kotlinx-coroutines-play-services' await passes one). */
    public Task<TResult> addOnCompleteListener(java.util.concurrent.Executor executor, OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(task -> executor.execute(() -> listener.onComplete(task)));
    }

    /**
     * Runs the listener on the completing thread, or at once on the caller's thread when already
     * complete; the real Task runs listeners added without an executor on the main thread.
     */
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        synchronized (lock) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    boolean complete(TResult value, Exception error, boolean cancel) {
        List<OnCompleteListener<TResult>> toRun;
        synchronized (lock) {
            if (complete) return false;
            complete = true;
            result = value;
            exception = error;
            canceled = cancel;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener<TResult> listener : toRun) listener.onComplete(this);
        return true;
    }
}
