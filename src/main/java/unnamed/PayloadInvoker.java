/*
 * No-argument function that, when invoked, passes the stored payload's data to the stored
 * one-argument action and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PayloadInvoker implements Function0 {
    public final byte variant;
    public final Function1 action;
    public final ModelConfig payload;

    public PayloadInvoker(Function1 action, ModelConfig payload, byte variant) {
        this.variant = variant;
        this.action = action;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // The default branch and variant 0 make the same call, so every variant value leads to one
        // invocation of action.
        switch (this.variant) {
            default: {
                action.invoke(payload.data);
                break;
            }
            case 0: {
                action.invoke(payload.data);
            }
        }
        return unit;
    }
}
