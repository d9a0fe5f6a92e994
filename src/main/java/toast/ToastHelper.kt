package toast

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

object ToastHelper {
    /** owner is a Context or a Fragment. */
    fun show(owner: Any, text: String) {
        val context = if (owner is Fragment) owner.requireContext() else owner as Context
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
