// Kotlin stdlib helpers under invented names (kotlin.ResultKt.throwOnFailure,
// kotlin.jvm.internal.Intrinsics.areEqual), joined to the real ones; merged suspend lambdas call
// them on every resume, so the app's own cases run through them.
package unnamed;

public final class KotlinChecks {
    private KotlinChecks() {}

    /** Throws the exception a failed Result holds; does nothing for a value. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Null-safe equals. */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
