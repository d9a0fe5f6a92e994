/*
 * Converts dp to pixels rounded to nearest: 10 dp at density 2.75 gives 28.
 */
package display

import android.content.Context

object DpConverter {
    fun dpToPx(context: Context, dp: Int) = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
