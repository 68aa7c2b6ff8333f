// Join of a minified Kotlin stdlib name: ListBuilders.listOf is kotlin.collections.CollectionsKt.listOf.
package unnamed;

import java.util.List;

public final class ListBuilders {
    private ListBuilders() {}

    /** An immutable list of one element. */
    public static <T> List<T> listOf(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
