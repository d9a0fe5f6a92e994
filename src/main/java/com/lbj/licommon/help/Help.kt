package com.lbj.licommon.help

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.welsalia.common.common.SmDeviceHelper
import com.welsalia.common.topon.TopOnAdHelper
import com.welsalia.common.widget.ClosableView
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ViewHelper {
    /** Makes the device parameters ready, then runs onReady. */
    fun setup(activity: Activity, onReady: () -> Unit) {
        SmDeviceHelper.init(activity)
        onReady()
    }

    /** Puts a banner ad, closable, into container; it refreshes every 30 s until closed. */
    fun loadAd(fragment: Fragment, container: FrameLayout) {
        val helper = TopOnAdHelper.INSTANCE
        lateinit var ad: ClosableView
        ad = ClosableView(container.context, helper.createBanner(container.context)) { container.removeView(ad) }
        ad.job = fragment.viewLifecycleOwner.lifecycleScope.launch {
            while (isActive) {
                delay(30_000)
                ad.removeViewAt(0)
                ad.addView(helper.createBanner(container.context), 0)
            }
        }
        container.addView(ad)
    }

    /** Dismisses the dialog, then runs action. */
    fun runAction(dialog: DialogFragment, action: () -> Unit) {
        dialog.dismissAllowingStateLoss()
        action()
    }

    fun open(dialog: DialogFragment, action: () -> Unit) = runAction(dialog, action)
}

object DateHelper {
    fun currentDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
}

/** VIP status is billing: no one is VIP unless a test's own call says so. */
object VipHelper {
    private fun prefs(context: Context) = context.getSharedPreferences("vip", Context.MODE_PRIVATE)

    fun isVip(context: Context) = prefs(context).getBoolean("vip", false)

    fun setVipForTest(context: Context, vip: Boolean) {
        prefs(context).edit().putBoolean("vip", vip).apply()
    }
}

/** Runs the reward once the rewarded ad says so. */
class AdActionCallback(private val reward: () -> Unit) {
    fun onReward() = reward()
}
