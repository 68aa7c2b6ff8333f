/*
 * Groups static logging and throwing helpers that Java code reaches through the companion.
 */
package unnamed

import android.util.Log

// The DI module's coroutine context provider is this class too.
typealias CoroutineContextProvider = CoroutineLogger

/** Logging and failure helpers that Java files call statically. */
class CoroutineLogger() {
    /** The merged-lambda form ModelPickerContent builds as spacedBy's alignment (kind 6); it holds nothing. */
    constructor(kind: Byte) : this()

    companion object {
        private const val TAG = "CoroutineLogger"

        /** Logs a message as an error. */
        @JvmStatic
        fun log(message: String) {
            // log and reportError behave the same way: both write at error level under one tag.
            Log.e(TAG, message)
        }

        /** Logs a message as an error. */
        @JvmStatic
        fun reportError(message: String) {
            Log.e(TAG, message)
        }

        /** Throws IllegalArgumentException with the message. */
        @JvmStatic
        fun error(message: String): Nothing = throw IllegalArgumentException(message)

        /** Throws IllegalArgumentException with the message, as a failed require does. */
        @JvmStatic
        fun failRequirement(message: String): Nothing = throw IllegalArgumentException(message)
    }
}
