package com.welsalia.common.module.mine.httplog

import android.view.View
import com.welsalia.common.data.bean.HttpLog
import com.qmuiteam.qmui.widget.section.QMUIDefaultStickySectionAdapter

class SectionToggleListener(
    private val adapter: QMUIDefaultStickySectionAdapter<HttpLog, HttpLog>,
    private val position: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Flips isFold of the section found for position. A null lookup turns the click into a
        // no-op.
        adapter.toggleFold(position, false)
    }
}
