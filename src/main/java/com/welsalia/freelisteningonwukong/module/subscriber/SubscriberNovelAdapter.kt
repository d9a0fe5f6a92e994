/*
 * Adapter whose rows all use item_subscribe, whatever the position. It hands CommonAdapter the
 * DiffUtil callback, the BR.viewModel binding variable and the click listener.
 */
package com.welsalia.freelisteningonwukong.module.subscriber

import androidx.camera.camera2.interop.NovelItemClickListener
import androidx.recyclerview.widget.DiffUtil
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.freelisteningonwukong.BR
import com.welsalia.freelisteningonwukong.R
import com.welsalia.freelisteningonwukong.data.bean.Novel

class SubscriberNovelAdapter(
    callback: DiffUtil.ItemCallback<Novel>, listener: NovelItemClickListener
) : CommonAdapter<Novel>(callback, BR.viewModel, listener = listener) {

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_subscribe
    }

}
