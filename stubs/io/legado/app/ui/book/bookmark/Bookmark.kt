// Stand-in for the e-book reader library (io.legado), which no registry serves: each handler does one
// plain visible thing with what the caller passes (records the click on its target, runs the given
// function, stores the result). The reader itself is not rebuilt.
package io.legado.app.ui.book.bookmark

import android.view.View
import io.legado.app.Recorded
import io.legado.app.base.adapter.ItemViewHolder

class BookmarkDialog : Recorded() {
    companion object {
        fun onViewClick(target: BookmarkDialog, v: View) = target.record(v)
    }
}

class BookmarkAdapter : Recorded() {
    companion object {
        fun onBookmarkClick(target: BookmarkAdapter, holder: ItemViewHolder, v: View?) = target.record(holder)
    }
}
