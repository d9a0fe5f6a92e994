/*
 * Chooses a click action by the integer type and casts target to the class that type expects. Type
 * 0 calls back on a BaseActivity2, and type 1 records a "返回" click and finishes an AhzyFragment2.
 * Types 2 to 6 pass the click to a handleClick method on each screen's class, and any other type
 * runs target as a (View) -> Unit lambda.
 */
package com.welsalia.base.arch2

import android.view.View
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.welsalia.base.util.FragmentUtils
import com.welsalia.common.common.ClickTracker
import com.welsalia.common.module.base2.AhzyFragment2
import io.legado.app.ui.book.read.ReadMenu
import io.legado.app.ui.book.read.SearchMenu
import io.legado.app.ui.book.read.`SearchMenu$initAnimation$1`
import io.legado.app.ui.book.searchContent.SearchContentActivity
import io.legado.app.ui.book.toc.ChapterListFragment
import io.legado.app.ui.book.toc.rule.TxtTocRuleDialog
import io.legado.app.utils.onActionClick

class ClickDispatcher(
    val target: Any,
    val type: Int
): View.OnClickListener {

    override fun onClick(v: View) {
        // Type and target must match, for example ClickDispatcher(activity, 0) from BaseActivity2;
        // a mismatched pair throws ClassCastException on click.
        when (type) {
            0 -> {
                target as BaseActivity2<*>
                target.onBackPressed()
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }
            1 -> {
                target as AhzyFragment2<*, *>
                ClickTracker.track(v, "返回")
                FragmentUtils.finish(false, target)
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }
            2 -> {
                target as ReadMenu
                ReadMenu.handleClick(target, v)
            }
            3 -> {
                target as SearchMenu
                `SearchMenu$initAnimation$1`.handleClick(target, v)
            }
            4 -> {
                target as SearchContentActivity
                SearchContentActivity.handleClick(target, v)
            }
            5 -> {
                target as ChapterListFragment
                ChapterListFragment.handleClick(target, v)
            }
            6 -> {
                target as TxtTocRuleDialog
                TxtTocRuleDialog.handleClick(target, v)
            }
            else -> {
                // At runtime the cast only checks that target is a one-argument function, not its
                // parameter types.
                @Suppress("UNCHECKED_CAST")
                target as (View) -> Unit
                onActionClick(target, v)
            }
        }
    }
}
