/*
 * Serves as one click listener for several screens, choosing its action from an integer kind and
 * casting the untyped target to match. Kinds 0 and 1 act on fragments and then report the click to
 * analytics. Higher kinds pass the clicked view to a static handler on the reading menu or dialog
 * class.
 */
package com.welsalia.base.arch

import android.view.View
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.welsalia.common.module.base.AhzyFragment
import io.legado.app.ui.book.read.ReadMenu
import io.legado.app.ui.book.read.SearchMenu
import io.legado.app.ui.book.read.config.AutoReadDialog
import io.legado.app.ui.book.read.config.ClickActionConfigDialog
import io.legado.app.ui.book.read.config.ReadAloudDialog

class ViewClickDispatcher(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Kind 0 needs a BaseVMFragment target and asks its view model to run its
            // initialization again.
            0 -> {
                (target as BaseVMFragment<*, *>).getViewModel().onInitialize()
                // Tracking runs after the action, so a throwing handler leaves the click
                // unrecorded.
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }
            1 -> {
                (target as AhzyFragment).onBackPressed()
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }
            // Kinds 2 to 5, and any other value through the fallback to ReadAloudDialog, record no
            // analytics here.
            2 -> ReadMenu.handleClick(target as ReadMenu, v)
            3 -> SearchMenu.handleClick(target as SearchMenu, v)
            4 -> AutoReadDialog.handleClick(target as AutoReadDialog, v)
            5 -> ClickActionConfigDialog.handleClick(target as ClickActionConfigDialog, v)
            else -> ReadAloudDialog.handleClick(target as ReadAloudDialog, v)
        }
    }
}
