// Stand-in for the ThinkingData analytics SDK's auto-track hooks: each records its event in memory
// and sends nothing.
package cn.thinkingdata.analytics.aop

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

object ThinkingDataAutoTrackHelper {
    @JvmField
    val clicks = mutableListOf<View>()

    @JvmStatic
    fun trackViewOnClick(v: View) {
        clicks += v
    }
}

object FragmentTrackHelper {
    @JvmField
    val events = mutableListOf<String>()

    private fun record(fragment: Fragment, event: String) {
        events += "${fragment.javaClass.simpleName}:$event"
    }

    @JvmStatic
    fun onFragmentViewCreated(fragment: Fragment, view: View, savedInstanceState: Bundle?) = record(fragment, "viewCreated")

    @JvmStatic
    fun trackOnHiddenChanged(fragment: Fragment, hidden: Boolean) = record(fragment, "hidden=$hidden")

    @JvmStatic
    fun trackFragmentSetUserVisibleHint(fragment: Fragment, visible: Boolean) = record(fragment, "visible=$visible")

    @JvmStatic
    fun trackFragmentResume(fragment: Fragment) = record(fragment, "resume")

    @JvmStatic
    fun trackFragmentPause(fragment: Fragment) = record(fragment, "pause")
}
