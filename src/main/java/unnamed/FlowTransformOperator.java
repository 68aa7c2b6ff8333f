/*
 * Defines a flow operator that carries a suspend transformer through FlowOperatorBase; collecting
 * wraps the operator and the downstream collector in a DispatchSuspendTask and runs it in a scope
 * through FlowUtils.collectScoped.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * A flow operator that applies the transformer. Copies keep the transformer and collector and
 * change only the context, capacity and buffer-overflow parameters.
 */
public final class FlowTransformOperator extends FlowOperatorBase {
    public final SuspendFunction2 transformer;

    public FlowTransformOperator(SuspendFunction2 suspendFunction2, FlowCollector downstream, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(downstream, context, capacity, onBufferOverflow);
        this.transformer = suspendFunction2;
    }

    @Override
    public final FlowOperator copyWith(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return new FlowTransformOperator(this.transformer, this.collector, context, capacity, onBufferOverflow);
    }

    @Override
    public final Object collect(FlowCollector downstream, Continuation $completion) {
        DispatchSuspendTask block = new DispatchSuspendTask(this, downstream, null);
        Object result = FlowUtils.collectScoped(block, $completion);
        // The suspension marker is passed straight up so the caller suspends; any other completed
        // result is replaced by Unit, so the scoped run's own return value never reaches the
        // caller.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
