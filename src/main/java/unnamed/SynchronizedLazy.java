/*
 * Caches a Provider's value: the first get computes it, and later gets return the stored value
 * without calling the initializer again.
 */
package unnamed;

public final class SynchronizedLazy implements Provider {
    /**
     * A unique sentinel object, so any stored result, null included, counts as computed.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider initializer;
    public volatile Object value;


    public SynchronizedLazy(Provider initializer) {
        this.value = SynchronizedLazy.UNINITIALIZED;
        this.initializer = initializer;
    }


    @Override
    public Object get() {
        // Double-checked initialization; the initializer is released once used.
        if (this.value == SynchronizedLazy.UNINITIALIZED) {
            synchronized (this) {
                if (this.value == SynchronizedLazy.UNINITIALIZED) {
                    this.value = this.initializer.get();
                    this.initializer = null;
                }
            }
        }
        return this.value;
    }
}
