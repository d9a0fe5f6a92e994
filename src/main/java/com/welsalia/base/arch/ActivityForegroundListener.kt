/*
 * Tracks foreground and background transitions from activity resume and pause callbacks. Each
 * pause schedules a DelayedActionRunnable 500 ms later, and a resume inside that window cancels
 * it, so switching between activities does not count as leaving the app.
 */
package com.welsalia.base.arch

import android.app.Activity
import android.os.Handler
import androidx.annotation.CallSuper
import lifecycle.SimpleActivityLifecycleCallbacks

abstract class ActivityForegroundListener : SimpleActivityLifecycleCallbacks() {

    var currentActivity: Activity? = null
    var hasResumed = false
    var isPaused = true
    val handler = Handler()
    var pendingPause: DelayedActionRunnable? = null

    @CallSuper
    override fun onActivityResumed(activity: Activity) {
        this.currentActivity = activity
        // Only the first resume, or a resume after the delayed check has cleared hasResumed,
        // reports onForeground.
        if (!hasResumed) {
            onForeground(activity)
        }

        isPaused = false
        hasResumed = true
        pendingPause?.run { handler.removeCallbacks(this) }
    }

    abstract fun onForeground(current: Activity)

    @CallSuper
    final override fun onActivityPaused(activity: Activity) {
        isPaused = true
        pendingPause?.run { handler.removeCallbacks(this) }
        pendingPause = DelayedActionRunnable(0, this, activity)
        handler.postDelayed(pendingPause!!, 500)

    }
}
