/*
 * Shared click listener for reader screens, in which type selects the action and target is cast to
 * match. Types 0 and 1 trigger back navigation on a fragment or an activity and then report the
 * click to ThinkingData; types 2 to 5 hand the view to the matching dialog's static handler; any
 * other type passes it to onSnackbarViewClick.
 */
package com.welsalia.base.arch

import android.view.View
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.welsalia.common.module.mine.shortcut.AhzyShortcutUninstallActivity
import io.legado.app.ui.book.read.config.BgTextConfigDialog
import io.legado.app.ui.book.read.config.ClickActionConfigDialog
import io.legado.app.ui.book.read.config.ReadAloudDialog
import io.legado.app.ui.book.read.config.ReadStyleDialog
import io.legado.app.utils.onSnackbarViewClick

class ReaderClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                (target as BaseFragment<*>).onBackClick()
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }
            1 -> {
                (target as AhzyShortcutUninstallActivity).onBackPressed()
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }
            2 -> {
                BgTextConfigDialog.onViewClick(target as BgTextConfigDialog, v)
            }
            3 -> {
                ClickActionConfigDialog.onItemClick(target as ClickActionConfigDialog, v)
            }
            4 -> {
                ReadAloudDialog.onViewClick(target as ReadAloudDialog, v)
            }
            5 -> {
                ReadStyleDialog.onItemClick(target as ReadStyleDialog, v)
            }
            else -> {
                // Here target must be a function that takes a View.
                onSnackbarViewClick(target as Function1<View, Unit>, v)
            }
        }
    }
}
