// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda under the invented name the merged
// suspend lambdas (ChatLambdaContinuation, SuspendTask, TaskCoroutine...) extend. Declared in Java so
// that create's Continuation parameter is a platform type, which both the nullable and the non-null
// overrides the subclasses write match. The resume loop is MergedSuspendLambda's; the app's own
// cases run through it.
package unnamed;

public abstract class SuspendLambda extends MergedSuspendLambda implements Continuation {
    protected SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    /** A copy of this lambda bound to value (its first argument) and completion. */
    public abstract Continuation create(Object value, Continuation completion);
}
