package com.welsalia.common.module.mine.httplog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.common.data.bean.HttpLog
import com.qmuiteam.qmui.widget.section.QMUIDefaultStickySectionAdapter

class SectionToggleListener(
    private val adapter: QMUIDefaultStickySectionAdapter<HttpLog, HttpLog>,
    private val holder: RecyclerView.ViewHolder
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Flips isFold of the section found at the header's position when tapped. A null lookup
        // turns the click into a no-op.
        adapter.toggleFold(holder.layoutPosition, false)
    }
}
