// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda under the invented name the merged
// suspend lambdas (ChatLambdaContinuation, SuspendTask, TaskCoroutine...) extend. Declared in Java so
// that create's raw Continuation parameter accepts both the nullable and the non-null overrides the
// subclasses write. The resume loop is MergedSuspendLambda's; the app's own cases run through it.
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends MergedSuspendLambda {
    protected SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    /** A copy of this lambda bound to value (its first argument) and completion. */
    @SuppressWarnings("rawtypes")
    public abstract Continuation create(Object value, Continuation completion);
}
