/*
 * Declares scrolling-state queries: seven boolean flags, layout info, and three operations that
 * each return a ScrollableState.
 */
package unnamed;

public interface ScrollableState extends CallableDescriptor {
    m72 getLayoutInfo();

    boolean hasPendingUpdate();

    ScrollableState reset();

    ScrollableState copyState();

    ScrollableState withListener(hf6 listener);

    boolean isEnabled();

    boolean isEmpty();

    boolean isAnimating();

    boolean isScrolling();

    boolean isReversed();

    boolean isAttached();
}
