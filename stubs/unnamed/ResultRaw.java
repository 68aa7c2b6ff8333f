// Helper of MergedSuspendLambda: kotlin.Result's internal failure box, the form a compiled suspend
// lambda receives in invokeSuspend when the call it waited on failed.
package unnamed;

public final class ResultRaw {
    private ResultRaw() {}

    /** kotlin.Result's failure box for an exception. */
    public static Object failure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
