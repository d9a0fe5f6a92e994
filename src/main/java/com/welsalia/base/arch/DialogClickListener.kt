/*
 * One click listener class serves several screens, with type choosing the action and target cast
 * to the class that action needs. Types 0 to 2 call a method on the target and then report the
 * click to ThinkingData auto-tracking; type 3, type 4 and every other type hand the view to a
 * dialog's static onViewClick.
 */
package com.welsalia.base.arch

import android.view.View
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.welsalia.common.module.base.AhzyActivity
import com.rainy.dialog.CommonBindDialog
import io.legado.app.ui.book.bookmark.BookmarkDialog
import io.legado.app.ui.config.CoverRuleConfigDialog
import io.legado.app.ui.file.FilePickerDialog

/**
 * A type that does not match its target's class fails with ClassCastException at click time.
 */
class DialogClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                (target as BaseVMActivity<*, *>).getViewModel().onInitialize()
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }
            1 -> {
                (target as AhzyActivity<*, *>).onBackPressed()
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }
            2 -> {
                (target as CommonBindDialog<*>).dismiss()
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }
            3 -> {
                BookmarkDialog.onViewClick(target as BookmarkDialog, v)
            }
            4 -> {
                CoverRuleConfigDialog.onViewClick(target as CoverRuleConfigDialog, v)
            }
            else -> {
                FilePickerDialog.onViewClick(target as FilePickerDialog, v)
            }
        }
    }
}
