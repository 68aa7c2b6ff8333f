// Compose ui's materializeModifier and Modifier.composed (compose / composeModifierWith) as
// ComposeSlotLambda.java calls them.
package unnamed;

public final class ModifierComposition {
    private ModifierComposition() {
    }

    /** materializeModifier: the modifier as it is. */
    public static Modifier compose(Composer composer, Modifier modifier) {
        return modifier;
    }

    /** Modifier.composed(factory): the modifier as it is (the factory is not run here). */
    public static Modifier composeModifierWith(Modifier modifier, Object factory) {
        // Compose returns this modifier followed by a ComposedModifier that holds the factory;
        // here the factory is dropped.
        return modifier;
    }
}
