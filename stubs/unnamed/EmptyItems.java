// Join of a minified Kotlin stdlib name: EmptyItems.INSTANCE is kotlin.collections.EmptyList, the
// shared empty list.
package unnamed;

import java.util.List;

public final class EmptyItems {
    private EmptyItems() {}

    @SuppressWarnings("rawtypes")
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();
}
