// Stand-in for the e-book reader library (io.legado), which no registry serves: each handler does one
// plain visible thing with what the caller passes (records the click on its target, runs the given
// function, stores the result). The reader itself is not rebuilt.
package io.legado.app.ui.book.searchContent

import android.view.View
import io.legado.app.Recorded

class SearchContentActivity : Recorded() {
    companion object {
        fun handleClick(target: SearchContentActivity, v: View) = target.record(v)
        fun onViewClick(target: SearchContentActivity, v: View) = target.record(v)
    }
}
