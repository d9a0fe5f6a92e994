/*
 * A horizontal bar built in code, with a back icon followed by a title, centred vertically. Both
 * views are created in the constructor and exposed. The setters only forward to them: setTitle
 * runs a block on the title TextView, and the other two set the back view's click listener and
 * image.
 */
package com.welsalia.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.welsalia.base.arch2.DrawableResIcon

/** A back icon and a title. */
class HeadBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val backView = ImageView(context)
    val titleView = TextView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        backView.setImageResource(android.R.drawable.ic_menu_revert)
        addView(backView)
        titleView.textSize = 18f
        addView(titleView)
    }

    fun setTitle(block: TextView.() -> Unit) = titleView.block()

    fun setOnBackClickListener(listener: View.OnClickListener) = backView.setOnClickListener(listener)

    fun setBackIcon(icon: DrawableResIcon) = backView.setImageResource(icon.resId)
}
