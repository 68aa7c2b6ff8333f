// The Kotlin stdlib helper kotlin.ResultKt.throwOnFailure under an invented name, joined to the real
// one; merged suspend lambdas call it on every resume, so the app's own cases run through it.
package unnamed;

public final class KotlinChecks {
    private KotlinChecks() {}

    /** Throws the exception a failed Result holds; does nothing for a value. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
