/*
 * Click handler that dismisses the given platform dialog if there is one, passes the bound dialog
 * and NoOpDismissAction to ViewHelper.runAction, then hands the view to the click tracker.
 */
package com.welsalia.freelisteningonwukong.utils

import android.app.Dialog
import android.view.View
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.lbj.licommon.help.ViewHelper
import com.rainy.dialog.CommonBindDialog

class DismissDialogClickListener(
    private val dialog: Dialog?,
    private val centerDialog: CommonBindDialog<*>
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog?.dismiss()
        ViewHelper.runAction(centerDialog, NoOpDismissAction)
        ThinkingDataAutoTrackHelper.trackViewOnClick(view)
    }
}
