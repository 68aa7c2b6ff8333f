package unnamed;

/**
 * Shared default constants for spec and origin.
 */
public abstract class DefaultValues {
    public static final DefaultSpec defaultSpec = DefaultSpec.DEFAULT;
    public static final DefaultOrigin origin = DefaultOrigin.DEFAULT;
}
