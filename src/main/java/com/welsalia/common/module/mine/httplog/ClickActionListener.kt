/*
 * Routes one view click to one of several handlers, chosen by the integer action given at
 * construction. The payload and owner are cast to whatever types that branch expects. Action 0
 * copies the request text of an HttpLogActivity section's log to the clipboard. Action 1 dismisses
 * an optional dialog and opens the bind dialog through ViewHelper with NoOpAction. Actions 2 to 4
 * forward the clicked view to static handlers of other adapters and dialogs, and any other value
 * goes to BooksAdapterGrid.
 */
package com.welsalia.common.module.mine.httplog

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.welsalia.common.data.bean.HttpLog
import com.welsalia.freelisteningonwukong.utils.NoOpAction
import com.lbj.licommon.help.ViewHelper
import com.qmuiteam.qmui.widget.section.QMUISection
import com.rainy.dialog.CommonBindDialog
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.databinding.DialogTipConfigBinding
import io.legado.app.ui.book.read.config.BgAdapter
import io.legado.app.ui.book.read.config.TipConfigDialog
import io.legado.app.ui.config.ThemeListDialog
import io.legado.app.ui.main.bookshelf.style1.books.BooksAdapterGrid
import toast.ToastHelper

/**
 * Each branch casts with as, so pairing an action with the wrong payload or owner type throws
 * ClassCastException when the view is clicked, not when the listener is built.
 */
class ClickActionListener(private val action: Int, private val payload: Any?, private val owner: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val section = payload as QMUISection<*, *>
                val activity = owner as HttpLogActivity
                // The click must come with a non-null view, because its context supplies the
                // clipboard service.
                val clipboard = v!!.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val request = (section.header as HttpLog).request
                // copy the request starting at its URL
                val clip = ClipData.newPlainText("Copied Text", request.substring(request.indexOf("http")))
                clipboard.setPrimaryClip(clip)
                ToastHelper.show(activity, "\u5df2\u590d\u5236")
            }
            1 -> {
                val dialog = payload as Dialog?
                val bindDialog = owner as CommonBindDialog<*>
                dialog?.dismiss()
                ViewHelper.open(bindDialog, NoOpAction)
            }
            2 -> BgAdapter.onItemClick(payload as BgAdapter, owner as ItemViewHolder, v)
            3 -> TipConfigDialog.onConfigClick(payload as TipConfigDialog, owner as DialogTipConfigBinding, v)
            4 -> ThemeListDialog.Adapter.onItemClick(payload as ThemeListDialog, owner as ItemViewHolder, v)
            else -> BooksAdapterGrid.onItemClick(payload as BooksAdapterGrid, owner as ItemViewHolder, v)
        }
    }
}
