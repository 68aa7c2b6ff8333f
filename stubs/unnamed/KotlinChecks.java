// The Kotlin stdlib helper kotlin.ResultKt.throwOnFailure for Kotlin callers, which cannot call the
// stdlib one (it is internal there; Java calls it directly); merged suspend lambdas call it on every
// resume, so the app's own cases run through it.
package unnamed;

public final class KotlinChecks {
    private KotlinChecks() {}

    /** Throws the exception a failed Result holds; does nothing for a value. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
