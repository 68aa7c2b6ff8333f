/*
 * Counts the application's started activities: one up on each start and one down on each stop,
 * with every other lifecycle callback ignored.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.dorlaza.iachat.IaChatApplication

/** Keeps the application's count of started activities. */
class ActivityLifecycleTracker(private val app: IaChatApplication) : Application.ActivityLifecycleCallbacks {
    override fun onActivityStarted(activity: Activity) {
        // The count stays balanced only if this tracker is registered before the first start;
        // otherwise a stop without a matching start takes it below zero.
        app.activityCount++
    }

    override fun onActivityStopped(activity: Activity) {
        app.activityCount--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
