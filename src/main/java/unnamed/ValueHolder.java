package unnamed;

/**
 * Adds only a readable current value on top of xy3.
 */
public interface ValueHolder extends xy3 {
    Object getValue();
}
