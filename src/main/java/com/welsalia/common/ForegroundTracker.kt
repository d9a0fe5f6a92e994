package com.welsalia.common

import android.app.Activity
import android.app.Application
import com.welsalia.base.arch.ActivityForegroundListener

/** Counts the app's comings to the foreground and keeps when it last went to the background. */
class ForegroundTracker {
    var lastBackgroundTime = 0L
    var foregroundCount = 0
    var foregroundActivity: Activity? = null

    fun register(app: Application) {
        app.registerActivityLifecycleCallbacks(ForegroundTimerTask(this))
    }

    class ForegroundTimerTask(val tracker: ForegroundTracker) : ActivityForegroundListener() {
        override fun onForeground(current: Activity) {
            tracker.foregroundCount++
            tracker.foregroundActivity = current
        }
    }
}
