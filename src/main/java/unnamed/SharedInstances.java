/*
 * Holds one SharedInstances and one p74, both created once during class initialization.
 */
package unnamed;

public final class SharedInstances {
    public static final SharedInstances instance;
    public static final p74 emptyHolder;

    static {
        instance = new SharedInstances();
        emptyHolder = new p74();
    }
}
