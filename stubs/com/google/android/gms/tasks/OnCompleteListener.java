// Stand-in for Play services' OnCompleteListener (com.google.android.gms.tasks), which is not on
// this build's class path. Used by the Task stand-in and its await().
package com.google.android.gms.tasks;

/** Called once when a {@link Task} completes, whichever way. */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
