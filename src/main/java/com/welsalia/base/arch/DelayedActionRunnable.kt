/*
 * Runnable that performs one of two deferred actions chosen by kind. Kind 0 is the pause check
 * posted by ActivityForegroundListener; any other kind passes argument as an IOException to a
 * FailureCallback target.
 */
package com.welsalia.base.arch

import android.app.Activity
import com.welsalia.common.ForegroundTracker
import com.welsalia.freelisteningonwukong.utils.HttpUtils.FailureCallback
import java.io.IOException

class DelayedActionRunnable(val kind: Int, val target : Any, val argument : Any) : Runnable {
    override fun run() {
        when(kind) {
            0 -> {
                val listener = (target as ActivityForegroundListener)
                val activity = argument as Activity
                // 延时后仍处于暂停状态，说明应用已切到后台
                if (listener.hasResumed && listener.isPaused) {
                    listener.hasResumed = false
                    (listener as ForegroundTracker.ForegroundTimerTask).tracker.lastBackgroundTime =
                        System.currentTimeMillis()
                } else {
                    // Reached when the listener had not resumed before, or is no longer paused.
                    listener.onForeground(activity)
                }
            }
            else -> {
                (target as FailureCallback).onFailure(argument as IOException)
            }
        }
    }
}
