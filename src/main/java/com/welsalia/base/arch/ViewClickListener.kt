/*
 * Click listener reused across activities, fragments, reader menus and dialogs, with type choosing
 * the branch and target cast to what that branch needs. Types 0 to 2 act on the target directly
 * and then report the click to ThinkingData auto-tracking; types 3 to 8 delegate to each class's
 * static onViewClick; any other type goes to onSnackbarActionClick.
 */
package com.welsalia.base.arch

import android.view.View
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.welsalia.base.arch2.BaseVMActivity2
import com.welsalia.base.util.FragmentUtils
import com.welsalia.common.module.web.WebPageFragment
import io.legado.app.ui.book.read.ReadMenu
import io.legado.app.ui.book.read.TextActionMenu
import io.legado.app.ui.book.read.config.ClickActionConfigDialog
import io.legado.app.ui.book.read.config.ReadStyleDialog
import io.legado.app.ui.book.read.config.SpeakEngineDialog
import io.legado.app.ui.book.toc.TocActivity
import io.legado.app.utils.onSnackbarActionClick

/**
 * Each instance is bound to one target and one type; a pair that does not match throws
 * ClassCastException on click.
 */
class ViewClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                (target as BaseActivity<*>).onBackPressed()
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }
            1 -> {
                (target as BaseVMActivity2<*, *>).viewModel
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }
            2 -> {
                (target as WebPageFragment).apply {
                    FragmentUtils.onBackPressed(false, this)
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }
            3 -> {
                ReadMenu.onViewClick(target as ReadMenu, v)
            }
            4 -> {
                TextActionMenu.onViewClick(target as TextActionMenu, v)
            }
            5 -> {
                ClickActionConfigDialog.onViewClick(target as ClickActionConfigDialog, v)
            }
            6 -> {
                ReadStyleDialog.onViewClick(target as ReadStyleDialog, v)
            }
            7 -> {
                SpeakEngineDialog.onViewClick(target as SpeakEngineDialog, v)
            }
            8 -> {
                TocActivity.onViewClick(target as TocActivity, v)
            }
            else -> {
                // Here target must be a function of View; the cast does not check its generic
                // parameter types.
                onSnackbarActionClick(target as Function1<View, Unit>, v)
            }
        }
    }
}
