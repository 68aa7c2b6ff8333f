// Stand-in for Play services' TaskCompletionSource (com.google.android.gms.tasks), which is not on
// this build's class path. Used by the Play services TFLite stand-in to complete its Task.
package com.google.android.gms.tasks;

/** The producer side of a {@link Task}: completes it once. */
public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    /**
     * The real class adds trySetResult and trySetException, returning false instead.
     */
    public void setResult(TResult result) {
        if (!task.complete(result, null, false)) throw new IllegalStateException("Task is already complete");
    }

    public void setException(Exception e) {
        if (!task.complete(null, e, false)) throw new IllegalStateException("Task is already complete");
    }
}
