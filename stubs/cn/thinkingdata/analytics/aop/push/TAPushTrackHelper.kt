// Stand-in for the ThinkingData push-tracking hook: records the intents it sees and sends nothing.
package cn.thinkingdata.analytics.aop.push

import android.app.Activity
import android.content.Intent

object TAPushTrackHelper {
    @JvmField
    val intents = mutableListOf<Intent?>()

    @JvmStatic
    fun onCreateIntent(activity: Activity) {
        intents += activity.intent
    }

    @JvmStatic
    fun onNewIntent(activity: Activity, intent: Intent?) {
        intents += intent
    }
}
