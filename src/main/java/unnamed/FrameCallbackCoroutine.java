/*
 * Four small suspend blocks distinguished by variant, each called through a two-argument invoke.
 * invoke builds a fresh instance of the same variant through create and runs it at once with Unit.
 * Variant 0 returns what the block produced, the Choreographer of the calling thread. The other
 * variants discard the block's result and return Unit.
 */
package unnamed;

import android.view.Choreographer;
import kotlin.Unit;

public final class FrameCallbackCoroutine extends SuspendBlock implements Lambda2 {
    public final byte variant;

    public FrameCallbackCoroutine(byte variant, int arity, SuspendContinuation completion) {
        super(arity, completion);
        this.variant = variant;
    }

    @Override
    public final SuspendContinuation create(Object value, SuspendContinuation completion) {
        switch(variant) {
            case 0:
                return new FrameCallbackCoroutine((byte) 0, 2, completion);
            case 1:
                return new FrameCallbackCoroutine((byte) 1, 2, completion);
            case 2:
                return new FrameCallbackCoroutine((byte) 2, 2, completion);
            default:
                return new FrameCallbackCoroutine((byte) 3, 2, completion);
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch(variant) {
            case 0:
                // Only this variant hands invokeSuspend's result back to the caller. The cast of
                // value must match the variant, or a ClassCastException is thrown.
                return ((FrameCallbackCoroutine)this.create((TaskScope)value, (SuspendContinuation)completion)).invokeSuspend(unit);
            case 1: {
                ((FrameCallbackCoroutine)this.create((ValueCollector)value, (SuspendContinuation)completion)).invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ((FrameCallbackCoroutine)this.create((StateInput)value, (SuspendContinuation)completion)).invokeSuspend(unit);
                return unit;
            }
            default: {
                ((FrameCallbackCoroutine)this.create((ItemCollector)value, (SuspendContinuation)completion)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    // Variant 0 yields the current thread's Choreographer; the other variants only complete.
    @Override
    public final Object invokeSuspend(Object result) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch(variant) {
            case 0:
                // Each branch passes the resumed result to checkResult before producing its own
                // value.
                RuntimeHelpers.checkResult(result);
                return Choreographer.getInstance();
            case 1:
                RuntimeHelpers.checkResult(result);
                return unit;
            case 2:
                RuntimeHelpers.checkResult(result);
                return unit;
            default:
                RuntimeHelpers.checkResult(result);
                return unit;
        }
    }
}
