package com.welsalia.freelisteningonwukong.module.subscriber

import android.app.Activity
import android.view.View
import com.welsalia.base.util.PreferenceStore
import com.welsalia.freelisteningonwukong.module.subscriber.bookshelf.BookshelfFragment

/** Opens the bookshelf. */
class GotoBookClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        PreferenceStore.start(PreferenceStore.from(v.context as Activity), BookshelfFragment::class.java)
    }
}
