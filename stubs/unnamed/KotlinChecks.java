// Join of a minified Kotlin stdlib name: KotlinChecks.throwOnFailure is kotlin.ResultKt.throwOnFailure,
// the check a compiled suspend lambda makes on resuming.
package unnamed;

public final class KotlinChecks {
    private KotlinChecks() {}

    /** Throws the exception a failed Result holds; does nothing for a value. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
