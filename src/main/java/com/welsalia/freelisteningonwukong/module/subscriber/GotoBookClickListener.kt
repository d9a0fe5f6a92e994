/*
 * Opens BookshelfFragment through IntentStarter from the clicked view's context, which must be an
 * Activity or the cast fails.
 */
package com.welsalia.freelisteningonwukong.module.subscriber

import android.app.Activity
import android.view.View
import com.welsalia.base.util.IntentStarter
import com.welsalia.freelisteningonwukong.module.subscriber.bookshelf.BookshelfFragment

/** Opens the bookshelf. */
class GotoBookClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        IntentStarter.start(IntentStarter.from(v.context as Activity), BookshelfFragment::class.java)
    }
}
