/*
 * Provides one event logger under five type names. logEvent writes each event to Logcat at info
 * level under the tag Analytics, and log, track, the log extension and the static logEvent without
 * parameters all forward to it.
 */
package unnamed

import android.content.Context
import android.util.Log

// One analytics service under every name the app gives it. Events are only logged here.
typealias Analytics = AnalyticsLogger
typealias AnalyticsPort = AnalyticsLogger
typealias AnalyticsTracker = AnalyticsLogger
typealias AnalyticsLoggerImpl = AnalyticsLogger
typealias EventLogger = AnalyticsLogger

class AnalyticsLogger(@Suppress("UNUSED_PARAMETER") context: Context) {

    val firebaseAnalytics = FirebaseAnalytics()

    fun logEvent(name: String, params: Map<String, Any?>) {
        // An empty map logs only the name; otherwise the map's toString follows the name, as in
        // chat_sent {model=x}.
        Log.i(TAG, if (params.isEmpty()) name else "$name $params")
    }

    fun log(event: String, params: Map<String, Any?>) = logEvent(event, params)

    fun track(name: String, params: Map<String, Any?>) = logEvent(name, params)

    companion object {
        private const val TAG = "Analytics"

        /** An event with no parameters. */
        @JvmStatic
        fun logEvent(analytics: AnalyticsLogger, name: String) = analytics.logEvent(name, emptyMap())
    }
}

/** log(name = ..., params = ...): the same call under the parameter name some callers use. */
fun AnalyticsLogger.log(name: String, params: Map<String, Any?>) = logEvent(name, params)
