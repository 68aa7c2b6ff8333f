package unnamed;

/**
 * Adds only a readable current value on top of ValueHolderBase.
 */
public interface ValueHolder extends ValueHolderBase {
    Object getValue();
}
