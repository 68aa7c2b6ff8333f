/*
 * One instance method for reporting, plus two static logging helpers under a shared tag.
 */
package unnamed

import android.util.Log

// Error reporting seen from its callers; CrashReporterImpl is the one implementation. The static
// members serve library code that only logs.
interface ErrorReporter {

    fun report(error: Throwable)

    companion object {
        private const val TAG = "ErrorReporter"

        @JvmStatic
        fun report(message: String) {
            Log.e(TAG, message)
        }

        // The static report logs at error level; log uses warn level and includes the stack trace.
        @JvmStatic
        fun log(error: Throwable) {
            Log.w(TAG, error.toString(), error)
        }
    }
}
