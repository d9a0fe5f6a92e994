/*
 * Routes View clicks from one listener class to ten screens and widgets. The creator fixes target
 * and classId together. onClick casts target to the type paired with classId. For every id except
 * 0, it passes the target and the clicked view to that type's static onViewClick. Id 0 handles a
 * generic back action inline.
 */
package app.ui.listener

import android.view.View

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper

import com.welsalia.common.common.ClickTracker
import com.welsalia.common.module.base2.AhzyActivity2

import io.legado.app.ui.association.AddToBookshelfDialog
import io.legado.app.ui.book.import_.local.ImportBookActivity
import io.legado.app.ui.book.read.ReadMenu
import io.legado.app.ui.book.read.SearchMenu
import io.legado.app.ui.book.searchContent.SearchContentActivity
import io.legado.app.ui.book.toc.ChapterListFragment
import io.legado.app.ui.book.toc.rule.TxtTocRuleDialog
import io.legado.app.ui.widget.SelectActionBar
import io.legado.app.ui.widget.recycler.LoadMoreView

/**
 * Click listener shared by several screens; [classId] selects the handler that runs for [target].
 */
class ViewClickListener(
    @JvmField val target: Any?,
    @JvmField val classId: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Ids 0 to 8 each name one type; any other id, including negatives, falls to LoadMoreView.
        // A mismatched target fails with ClassCastException only when the view is clicked.
        when (classId) {

            0 -> {
                val activity = target as AhzyActivity2<*, *>
                // The click is recorded under a fixed label before onBackPressed runs, so it is
                // tracked even if that call finishes the activity.
                ClickTracker.track(v, "\u8fd4\u56de")
                activity.onBackPressed()
                // The analytics auto-track call comes last, after back navigation has been
                // requested.
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }

            1 -> {
                AddToBookshelfDialog.onViewClick(target as AddToBookshelfDialog, v)
            }

            2 -> {
                ImportBookActivity.onViewClick(target as ImportBookActivity, v)
            }

            3 -> {
                ReadMenu.onViewClick(target as ReadMenu, v)
            }

            4 -> {
                SearchMenu.onViewClick(target as SearchMenu, v)
            }

            5 -> {
                SearchContentActivity.onViewClick(target as SearchContentActivity, v)
            }

            6 -> {
                ChapterListFragment.onViewClick(target as ChapterListFragment, v)
            }

            7 -> {
                TxtTocRuleDialog.onViewClick(target as TxtTocRuleDialog, v)
            }

            8 -> {
                SelectActionBar.onViewClick(target as SelectActionBar, v)
            }

            else -> {
                LoadMoreView.onViewClick(target as LoadMoreView, v)
            }
        }

    }
}
