// Stand-in for the TopOn ad SDK (not served): a banner is a plain labelled view, and a rewarded ad
// shows nothing and rewards at once.
package com.welsalia.common.topon

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.lbj.licommon.help.AdActionCallback

class TopOnAdHelper {
    val shown = mutableListOf<String>()

    fun createBanner(context: Context): View = TextView(context).apply {
        text = "广告"
        setBackgroundColor(Color.LTGRAY)
        setPadding(24, 48, 24, 48)
    }

    companion object {
        @JvmField
        val INSTANCE = TopOnAdHelper()

        fun showAd(helper: TopOnAdHelper, activity: Activity, placement: String, callback: AdActionCallback) {
            helper.shown += placement
            Handler(Looper.getMainLooper()).post { callback.onReward() }
        }
    }
}
