/*
 * Adapts stored content into a two-argument composable call: invoke takes a Composer and an
 * Integer, uses only the Composer, and passes the content, that Composer and adjusted change flags
 * to one of three render helpers picked by kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableDelegate implements Function2 {
    /**
     * 0 and 1 pick their own render helper; any other value uses AppUtilHelper.
     */
    public final byte kind;
    public final Function0 content;
    public final int changed;

    public ComposableDelegate(Function0 content, int changed, byte kind) {
        this.kind = kind;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Unit unit = Unit.INSTANCE;
                // Bit 0 of changed is set before updateChangedFlags in every branch; a first
                // argument that is not a Composer fails the cast.
                FlowTransformOperatorHelper.render(this.content, composer, ComposerUtils.updateChangedFlags(this.changed | 1));
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                Unit unit2 = Unit.INSTANCE;
                CoroutinesSendHelper.render(this.content, composer2, ComposerUtils.updateChangedFlags(this.changed | 1));
                return unit2;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                Unit unit3 = Unit.INSTANCE;
                AppUtilHelper.render(this.content, composer3, ComposerUtils.updateChangedFlags(this.changed | 1));
                return unit3;
        }
    }
}
