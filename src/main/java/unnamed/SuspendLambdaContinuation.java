/*
 * Holds resume state for a suspending call into ChatEventHandler; each resumption stores the
 * result, sets the sign bit of label and calls applyPendingUpdate with null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendLambdaContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ChatEventHandler handler;

    public SuspendLambdaContinuation(ChatEventHandler handler, Continuation continuation) {
        super(continuation);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.handler.applyPendingUpdate(null, this);
    }
}
