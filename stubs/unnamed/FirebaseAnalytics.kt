// Stands in for Firebase Analytics (FirebaseAnalytics) and the measurement internals that
// the settings theme action reaches through it; nothing is sent, calls go to android.util.Log.
package unnamed

import android.util.Log

/** FirebaseAnalytics with its measurement client. */
class FirebaseAnalytics {
    val measurement = AnalyticsMeasurement()
}

/** The measurement client: execute runs one queued call. */
class AnalyticsMeasurement {
    fun execute(call: Runnable) {
        call.run()
    }
}

/** A queued measurement call that carries one string value. */
class MeasurementValueCall(@Suppress("UNUSED_PARAMETER") measurement: AnalyticsMeasurement, private val value: String) : Runnable {
    override fun run() {
        Log.i("FirebaseAnalytics", "measurement value: $value")
    }
}
