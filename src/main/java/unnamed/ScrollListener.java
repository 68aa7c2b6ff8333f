/*
 * Receives scroll-limit and scroll-progress events as plain integer arguments.
 */
package unnamed;

public interface ScrollListener {
    void onScrollLimit(int i, int i2, int i3, boolean z);

    void onScrollProgress(int i, int i2, int i3, int i4);
}
