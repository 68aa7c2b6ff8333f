// Join of a minified Kotlin stdlib name: ResultKt.sameValue is kotlin.jvm.internal.Intrinsics.areEqual,
// as unnamed/DocumentChunk.java calls it; compose / composeModifierWith are Compose ui's
// materializeModifier and Modifier.composed as ComposeSlotLambda.java calls them.
package unnamed;

public final class ResultKt {
    private ResultKt() {
    }

    public static boolean sameValue(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** materializeModifier: the modifier as it is. */
    public static Modifier compose(Composer composer, Modifier modifier) {
        return modifier;
    }

    /** Modifier.composed(factory): the modifier as it is (the factory is not run here). */
    public static Modifier composeModifierWith(Modifier modifier, Object factory) {
        return modifier;
    }
}
