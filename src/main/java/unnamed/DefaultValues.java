package unnamed;

/**
 * Shared default constants for spec and origin.
 */
public abstract class DefaultValues {
    public static final DefaultSpec spec = DefaultSpec.DEFAULT;
    public static final DefaultOrigin origin = DefaultOrigin.DEFAULT;
}
