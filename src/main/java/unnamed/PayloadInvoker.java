package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PayloadInvoker implements Function0 {
    public final byte variant;
    public final Function1 action;
    public final ModelConfig payload;

    public PayloadInvoker(Function1 function1, ModelConfig modelConfig, byte variant) {
        this.variant = variant;
        this.action = function1;
        this.payload = modelConfig;
    }

    @Override
    public final Object invoke() {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        ModelConfig modelConfig = this.payload;
        Function1 function1 = this.action;
        switch (variant) {
            default: {
                function1.invoke(modelConfig.data);
                break;
            }
            case 0: {
                function1.invoke(modelConfig.data);
            }
        }
        return unit;
    }
}
