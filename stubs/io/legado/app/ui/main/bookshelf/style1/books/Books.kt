// Stand-in for the e-book reader library (io.legado), which no registry serves: each handler does one
// plain visible thing with what the caller passes (records the click on its target, runs the given
// function, stores the result). The reader itself is not rebuilt.
package io.legado.app.ui.main.bookshelf.style1.books

import android.view.View
import io.legado.app.Recorded
import io.legado.app.base.adapter.ItemViewHolder

class BooksFragment : Recorded() {
    companion object {
        fun onSwipeRefresh(target: BooksFragment) = target.record("refresh")
    }
}

class BooksAdapterList : Recorded() {
    companion object {
        fun onItemClick(target: BooksAdapterList, holder: ItemViewHolder, v: View?) = target.record(holder)
    }
}

class BooksAdapterGrid : Recorded() {
    companion object {
        fun onItemClick(target: BooksAdapterGrid, holder: ItemViewHolder, v: View?) = target.record(holder)
    }
}
