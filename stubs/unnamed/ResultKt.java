// Join of a minified Kotlin stdlib name: ResultKt.sameValue is kotlin.jvm.internal.Intrinsics.areEqual,
// as unnamed/DocumentChunk.java calls it.
package unnamed;

public final class ResultKt {
    private ResultKt() {
    }

    public static boolean sameValue(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
