/*
 * Holds two process-wide static caches, each constructed with the argument 1000.
 */
package unnamed;

public abstract class SharedCaches {
    public static final PrimaryCache primary = new PrimaryCache(1000);
    public static final SecondaryCache secondary = new SecondaryCache(1000);
}
