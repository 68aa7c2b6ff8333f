/*
 * Logs exceptions with their stack traces and plain messages at error level, and custom keys at
 * info level, all under one tag.
 */
package unnamed

import android.util.Log

// One crash reporter under every name the app gives it. Nothing is sent: keys, messages and
// exceptions are only logged.
typealias CrashReporter = CrashReporterImpl
typealias ErrorReporterImpl = CrashReporterImpl
typealias ErrorLogger = CrashReporterImpl

class CrashReporterImpl : ErrorReporter {

    val client = FirebaseCrashlytics()

    fun recordException(error: Throwable) {
        Log.e(TAG, "recorded exception", error)
    }

    /**
     * The interface method forwards to recordException, so both paths log the same way.
     */
    override fun report(error: Throwable) = recordException(error)

    /**
     * This overload takes a bare message, so no stack trace is logged.
     */
    fun report(message: String) {
        Log.e(TAG, message)
    }

    /** A custom key, as the crash keys active_model_id and active_model_name. */
    fun write(key: String, value: String) {
        Log.i(TAG, "$key = $value")
    }

    private companion object {
        const val TAG = "CrashReporter"
    }
}
