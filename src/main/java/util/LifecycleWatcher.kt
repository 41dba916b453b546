/*
 * Counts started activities to tell when the app leaves and returns from the background.
 * onActivityStopped sets inBackground when the count falls to zero. The next onActivityStarted
 * that brings the count back to one clears it and may open MainActivity. The other callbacks do
 * nothing, and none of this runs until the object is registered with the Application.
 */
package util

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.demo.rocket.page.MainActivity

/**
 * Counts started activities. When the app comes back from the background to a screen other than
 * MainActivity, MainActivity is opened on top with "cold" = false (a warm start).
 */
object LifecycleWatcher : Application.ActivityLifecycleCallbacks {
    private var startedCount = 0
    /**
     * Stays false through the first launch, so a cold start never opens the extra MainActivity.
     */
    private var inBackground = false

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        if (startedCount == 1 && inBackground) {
            inBackground = false
            if (activity !is MainActivity) {
                // The screen that just started stays in the stack under the new MainActivity.
                activity.startActivity(Intent(activity, MainActivity::class.java).putExtra("cold", false))
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        // A screen recreated for a configuration change comes straight back, so it is not a
        // trip to the background.
        if (startedCount == 0 && !activity.isChangingConfigurations) {
            inBackground = true
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
