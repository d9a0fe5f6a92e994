/*
 * Keeps at most one cover view per StateView and reuses it until a NORMAL state detaches it.
 * handle sends LOADING and ERROR through show, which finds the owner's container, builds the cover
 * on first use and then toggles its children. The progress, message and retry fields are assigned
 * only while that first cover is built. Reading them before any LOADING or ERROR has reached a
 * container throws.
 */
package stateview

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType

/**
 * Page-state view laid over its owner's content: loading (with its message) and error (with a
 * retry button when the config has a retry listener) cover the content; NORMAL removes the cover.
 */
open class StateView(private val config: StateViewConfig) {

    class StateViewConfig(
        val owner: Any,
        val retry: View.OnClickListener? = null,
        val backgroundColor: () -> Int,
    )

    var overlay: LinearLayout? = null
        private set
    lateinit var progress: ProgressBar
    lateinit var message: TextView
    lateinit var retry: Button

    /**
     * A Fragment's own view is used if it is a FrameLayout, otherwise that view's parent. The
     * result is null when the fragment has no view yet or the owner is neither type, and show then
     * returns without drawing anything.
     */
    private fun container(): ViewGroup? = when (val owner = config.owner) {
        is Fragment -> (owner.view as? FrameLayout) ?: (owner.view?.parent as? ViewGroup)
        is Activity -> owner.findViewById(android.R.id.content)
        else -> null
    }

    fun handle(state: PageState) {
        when (state.type) {
            // Nulling overlay after detaching makes the next LOADING or ERROR build a fresh cover.
            // On a page already in NORMAL this step does nothing.
            PageStateType.NORMAL -> overlay?.let { (it.parent as? ViewGroup)?.removeView(it) }.also { overlay = null }
            PageStateType.LOADING -> show(state.message, false)
            PageStateType.ERROR -> show(state.message, true)
        }
    }

    private fun show(text: String?, error: Boolean) {
        val parent = container() ?: return
        val cover = overlay ?: LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // The clickable cover consumes touches, so the content underneath cannot be tapped
            // while loading or error is shown.
            isClickable = true
            setBackgroundColor(config.backgroundColor())
            progress = ProgressBar(context).also { addView(it) }
            message = TextView(context).also { addView(it) }
            retry = Button(context).also { it.text = "重试"; it.setOnClickListener(config.retry); addView(it) }
            parent.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            this@StateView.overlay = this
        }
        // A reused cover may sit under views added to the container since it was built, so it is
        // raised on every show.
        cover.bringToFront()
        progress.visibility = if (error) View.GONE else View.VISIBLE
        message.text = text
        message.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        retry.visibility = if (error && config.retry != null) View.VISIBLE else View.GONE
    }
}
