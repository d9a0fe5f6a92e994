/*
 * A FrameLayout that stacks the given content under a close button pinned to the top-right corner.
 * The button's clicks go to a ClickDispatcher built with 2, this view and onClose.
 */
package com.welsalia.common.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.welsalia.common.module.mine.contactus.ClickDispatcher
import kotlinx.coroutines.Job

/** Shows content with a close button; closing cancels `job`, then runs onClose. */
class ClosableView(context: Context, content: View, onClose: () -> Unit) : FrameLayout(context) {
    /**
     * Left null until a caller assigns the coroutine tied to this view.
     */
    var job: Job? = null
    val closeButton = TextView(context)

    init {
        addView(content)
        closeButton.text = "✕"
        closeButton.setPadding(16, 8, 16, 8)
        closeButton.setOnClickListener(ClickDispatcher(2, this, onClose))
        // The button is added after the content, so it draws on top of it.
        addView(closeButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP))
    }
}
