/*
 * Reads layout values from a LayoutHolder, chosen by kind: 0 tells whether the list is scrolled to
 * its end, 1 gives the total item count, and any other kind the current index.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StateReader implements Function0 {
    public final byte kind;
    public final LayoutHolder source;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // True when the last item is visible and ends inside the viewport
                LayoutState state = this.source.layoutInfo();
                int numPages = state.totalItemsCount;
                boolean atEnd = true;
                if (numPages != 0) {
                    LayoutItem last = (LayoutItem) kotlin.collections.CollectionsKt.lastOrNull(state.visibleItems);
                    // An empty list counts as at end; otherwise, with 10 items, last visible index
                    // 9, offset 500, size 120 and viewport end 600, 620 is within 632 so atEnd
                    // stays true.
                    if (last == null || last.index < numPages - 1 || last.offset + last.size > state.viewportEndOffset + 32) {
                        atEnd = false;
                    }
                }
                return atEnd;
            }
            case 1:
                return source.layoutInfo().totalItemsCount;
            default:
                return ((LayoutState) this.source.layoutInfoState.getValue()).currentIndex;
        }
    }

    public StateReader(LayoutHolder layoutHolder, byte kind) {
        this.kind = kind;
        this.source = layoutHolder;
    }
}
