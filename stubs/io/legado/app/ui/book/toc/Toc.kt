// Stand-in for the e-book reader library (io.legado), which no registry serves: each handler does one
// plain visible thing with what the caller passes (records the click on its target, runs the given
// function, stores the result). The reader itself is not rebuilt.
package io.legado.app.ui.book.toc

import android.view.View
import io.legado.app.Recorded
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.ui.file.HandleFileContract

class TocActivity : Recorded() {
    companion object {
        fun onViewClick(target: TocActivity, v: View) = target.record(v)
        fun u(value: Any?, target: (Any?) -> Unit) = target(value)
        fun onHandleFileResult(target: TocActivity, result: HandleFileContract.Result) = target.record(result)
    }
}

class ChapterListFragment : Recorded() {
    companion object {
        fun handleClick(target: ChapterListFragment, v: View) = target.record(v)
        fun onViewClick(target: ChapterListFragment, v: View) = target.record(v)
    }
}

class ChapterListAdapter : Recorded() {
    companion object {
        fun onChapterClick(target: ChapterListAdapter, holder: ItemViewHolder, v: View?) = target.record(holder)
    }
}
