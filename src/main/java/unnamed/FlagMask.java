/*
 * Computes once, at class load, the bits of FlagHolder.flagA found in neither flagB nor flagC; for
 * example 0b111 without 0b001 and 0b010 leaves 0b100.
 */
package unnamed;

public final class FlagMask extends FlagBase {
    public static final FlagMask INSTANCE = new FlagMask();
    public static final int flagMask;

    static {
        FlagSource definition = FlagHolder.source;
        definition.getClass();
        int flagA = FlagHolder.flagA;
        definition.getClass();
        int flagB = FlagHolder.flagB;
        definition.getClass();
        int value = ~(flagB | FlagHolder.flagC) & flagA;
        flagMask = value;
    }
}
