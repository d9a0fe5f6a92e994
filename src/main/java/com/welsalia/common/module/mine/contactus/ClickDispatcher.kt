/*
 * Routes clicks from several screens through one View.OnClickListener. It picks the action by an
 * integer kind and casts the untyped target and payload to the types that action expects. Kinds 0
 * to 2 hold their own logic: copying the contact e-mail, confirming a dialog, and closing a
 * ClosableView. The other kinds forward to static handlers on adapters and dialogs.
 */
package com.welsalia.common.module.mine.contactus

import android.app.Dialog
import android.view.View

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper

import com.welsalia.base.util.ClipboardHelper
import com.welsalia.common.common.ClickTracker
import com.welsalia.common.widget.ClosableView
import com.rainy.dialog.CommonBindDialog

import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.databinding.DialogReadAloudBinding
import io.legado.app.databinding.DialogTipConfigBinding
import io.legado.app.lib.prefs.IconListPreference
import io.legado.app.ui.book.bookmark.BookmarkAdapter
import io.legado.app.ui.book.read.config.ReadAloudDialog
import io.legado.app.ui.book.read.config.TipConfigDialog
import io.legado.app.ui.book.toc.ChapterListAdapter

import toast.ToastHelper

/** Click listener whose action is chosen by [kind]; [target] and [payload] are the action's arguments. */
class ClickDispatcher(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        // Kinds are matched exactly, so any value not listed, including 3 and negatives, reaches
        // the final branch, which casts to ChapterListAdapter. A target or payload of the wrong
        // type throws ClassCastException at the cast.
        when (kind) {
            0 -> {
                val fragment = target as ContactUsFragment
                // These casts are non-null, so a null fragment or dialog fails here before
                // anything is copied.
                val dialog = payload as CommonBindDialog<*>
                val email = fragment.viewModel.email
                val context = dialog.requireContext()
                ClipboardHelper.copy(context, email)
                ToastHelper.show(dialog, "已复制邮箱")
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }
            1 -> {
                // Nullable casts let kind 1 run without a dialog or a callback. The dialog is
                // dismissed before the callback runs.
                val dialog = target as Dialog?
                val callback = payload as Function0<*>?
                ClickTracker.track(v, "确认")
                dialog?.dismiss()
                callback?.invoke()
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }
            2 -> {
                val closableView = target as ClosableView
                val closeCallback = payload as Function0<*>
                // The view's job, if there is one, is cancelled before the close callback runs.
                closableView.job?.cancel()
                closeCallback.invoke()
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }
            4 -> RecyclerAdapter.onItemClick(target as RecyclerAdapter<*, *>, payload as ItemViewHolder, v)
            5 -> IconListPreference.IconDialog.Adapter.onIconClick(target as IconListPreference.IconDialog, payload as CharSequence, v)
            6 -> BookmarkAdapter.onBookmarkClick(target as BookmarkAdapter, payload as ItemViewHolder, v)
            7 -> ReadAloudDialog.onActionClick(target as DialogReadAloudBinding, payload as ReadAloudDialog, v)
            8 -> TipConfigDialog.onTipClick(target as TipConfigDialog, payload as DialogTipConfigBinding, v)
            else -> ChapterListAdapter.onChapterClick(target as ChapterListAdapter, payload as ItemViewHolder, v)
        }
    }
}
