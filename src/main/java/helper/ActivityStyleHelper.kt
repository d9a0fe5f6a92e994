/*
 * initWindow sets the flag that lets the window draw the system bar backgrounds, which
 * navigationBarColor needs to take effect; initBars makes the status bar translucent and the
 * navigation bar transparent.
 */
package helper

import android.app.Activity
import android.graphics.Color
import android.view.WindowManager
import statusbar.StatusBarHelper

/** The splash's full-screen window and transparent bars. */
object ActivityStyleHelper {
    fun initWindow(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }

    fun initBars(activity: Activity) {
        StatusBarHelper.setTranslucent(activity)
        activity.window.navigationBarColor = Color.TRANSPARENT
    }
}
