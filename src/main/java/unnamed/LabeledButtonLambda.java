/*
 * Stores every argument of one labeled button render, so a call with a composer and a change mask
 * can repeat that render. The mask is read and then discarded. The stored flags, with bit 0 set,
 * go through ComposeUtils.updateChangedFlags before Components.render receives the same values,
 * and the result is Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LabeledButtonLambda extends Lambda implements Function2 {
    public final boolean enabled;
    public final Navigator navigator;
    public final Action onAction;
    public final Modifier modifier;
    public final String label;
    public final ButtonColors colors;
    public final int flags;

    public LabeledButtonLambda(boolean enabled, Navigator navigator, Action action, Modifier modifier, String label, ButtonColors buttonColors, int flags) {
        // Arity 2 matches the composer and change-mask arguments of invoke.
        super(2);
        this.enabled = enabled;
        this.navigator = navigator;
        this.onAction = action;
        this.modifier = modifier;
        this.label = label;
        this.colors = buttonColors;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // OR-ing with 1 sets the lowest bit whatever flags held. For example, 4 becomes 5 and 5
        // stays 5.
        int updatedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
        Components.render(this.enabled, this.navigator, this.onAction, this.modifier, this.label, this.colors, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
