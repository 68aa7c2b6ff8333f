/*
 * Pointer input handler that forwards each pointer scope, together with its GestureState, to
 * UiHelpers.handlePointer. Both variants behave the same way.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class PointerTouchHandler implements PointerInputEventHandler {
    public final byte variant;
    public final GestureState target;

    public PointerTouchHandler(GestureState target, byte variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerScope scope, SuspendContinuation continuation) {
        byte variant = this.variant;
        Object unit = Unit.INSTANCE;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        GestureState target = this.target;
        switch (variant) {
            case 0: {
                Object result = UiHelpers.handlePointer(scope, target, continuation);
                // The suspension marker is passed through, so the caller suspends until
                // handlePointer resumes. Any other result is replaced with Unit.
                return result == suspended ? result : unit;
            }
            default: {
                Object result = UiHelpers.handlePointer(scope, target, continuation);
                return result == suspended ? result : unit;
            }
        }
    }
}
