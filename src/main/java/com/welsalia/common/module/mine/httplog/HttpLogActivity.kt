/*
 * Shows stored HTTP request logs as a sticky sectioned list, where each log is both the header and
 * the single item of its own section. loadHttpLogs reads the log file through a Moshi adapter
 * taken from Koin, turns each entry into a folded section and hands the list to the adapter. The
 * header row shows the request time and request text, and tapping the text toggles the section.
 * The item row shows the response time and response. Both rows have copy buttons: the header's
 * uses ClickActionListener and the item's uses MixedActionClickListener, each with action 0.
 */
package com.welsalia.common.module.mine.httplog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.core.PostedActionRunnable
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.welsalia.base.arch.BaseActivity
import com.welsalia.common.R
import com.welsalia.common.data.bean.HttpLog
import com.welsalia.common.databinding.ActivityHttpLogBinding
import com.welsalia.common.module.base.BaseClickListener
import com.qmuiteam.qmui.widget.section.QMUIDefaultStickySectionAdapter
import com.qmuiteam.qmui.widget.section.QMUISection
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import display.DpConverter
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import okio.buffer
import okio.source
import storage.HttpLogStorage
import java.text.SimpleDateFormat

class HttpLogActivity : BaseActivity<ActivityHttpLogBinding>() {

    /**
     * Header and item rows inflate the same layout and differ only in side padding and in what
     * they bind. Each bind looks up its TextViews with findViewById instead of caching them in the
     * holder.
     */
    private val adapter: QMUIDefaultStickySectionAdapter<HttpLog, HttpLog> = object : QMUIDefaultStickySectionAdapter<HttpLog, HttpLog>() {
        // The pattern keeps milliseconds to three digits, so a time 5 ms past the second ends in
        // ".005".
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")

        override fun onCreateSectionHeaderViewHolder(parent: ViewGroup): QMUIStickySectionAdapter.ViewHolder {
            val itemView =
                layoutInflater.inflate(R.layout.simple_expandable_list_item_2, parent, false)
            // The context comes from Koin's root scope, not from parent. These rows get 16dp side
            // padding, while the other row type gets 8dp.
            val dp16 = DpConverter.dpToPx(
                GlobalContext.get().get(Context::class, null, null),
                16
            )
            itemView.updatePadding(left = dp16, right = dp16)
            return QMUIStickySectionAdapter.ViewHolder(itemView)
        }

        override fun onCreateSectionItemViewHolder(parent: ViewGroup): QMUIStickySectionAdapter.ViewHolder {
            val itemView =
                layoutInflater.inflate(R.layout.simple_expandable_list_item_2, parent, false)
            val dp8 = DpConverter.dpToPx(
                GlobalContext.get().get(Context::class, null, null),
                8
            )
            itemView.updatePadding(left = dp8, right = dp8)
            return QMUIStickySectionAdapter.ViewHolder(itemView)
        }

        override fun onBindSectionHeader(
            holder: QMUIStickySectionAdapter.ViewHolder,
            position: Int,
            section: QMUISection<HttpLog, HttpLog>
        ) {
            holder.itemView.findViewById<TextView>(android.R.id.text1)
                .setText(dateFormat.format(section.header.reqTime))
            // 0xffeeeeee exceeds Int.MAX_VALUE, so Kotlin types it as Long and toInt() is needed
            // to get the ARGB int. Folded sections are white and expanded ones light gray.
            holder.itemView.setBackgroundColor(if (section.isFold) Color.WHITE else 0xffeeeeee.toInt())
            holder.itemView.findViewById<TextView>(android.R.id.text2)
                .apply {
                    text = section.header.request
                    // The listener reads the holder's position when tapped, not the one at bind time.
                    setOnClickListener(SectionToggleListener(this@HttpLogActivity.adapter, holder))
                }
            // Copies this section's request text from its first "http" onward.
            holder.itemView.findViewById<TextView>(android.R.id.copy)
                .setOnClickListener(ClickActionListener(0, section, this@HttpLogActivity))
        }

        override fun onBindSectionItem(
            holder: QMUIStickySectionAdapter.ViewHolder,
            position: Int,
            section: QMUISection<HttpLog, HttpLog>,
            itemIndex: Int
        ) {
            holder.itemView.findViewById<TextView>(android.R.id.text1)
                .setText(dateFormat.format(section.getItemAt(itemIndex).responseTime))
            holder.itemView.findViewById<TextView>(android.R.id.text2)
                .setText(section.getItemAt(itemIndex).response)
            holder.itemView.findViewById<TextView>(android.R.id.copy).apply {
                // Each section's header and item are the same HttpLog (see loadHttpLogs), so
                // checking the header's response is the same as checking this row's. A disabled
                // button gets no taps, so the copy never runs with a null response.
                isEnabled = section.header.response != null
                // This listener copies section.header.response, which for the same reason is this
                // row's response.
                setOnClickListener(MixedActionClickListener(0, section, this@HttpLogActivity))
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        topBar?.setTitle("\u7f51\u7edc\u8bf7\u6c42\u65e5\u5fd7")
        // The click on this button is handled by BaseClickListener with code 1.
        topBar?.addRightTextButton("\u6e05\u9664", View.generateViewId())?.run {
            setTextColor(0xff333333.toInt())
            // Reassigning layoutParams after changing the margin makes the view request a new
            // layout, so the 8dp end margin takes effect.
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginEnd = DpConverter.dpToPx(
                    GlobalContext.get().get(Context::class, null, null),
                    8
                )
            }
            setOnClickListener(BaseClickListener(this@HttpLogActivity, 1))
        }
        // The adapter is attached before loadHttpLogs runs, so the sections set inside the
        // coroutine land in a list that already shows this adapter.
        binding.sticky.setLayoutManager(LinearLayoutManager(this))
        binding.sticky.setAdapter(adapter)
        loadHttpLogs()
        // Sets the activity title to the same string given to the top bar above.
        setTitle("\u7f51\u7edc\u8bf7\u6c42\u65e5\u5fd7")
    }

    fun loadHttpLogs() {
        val moshi = GlobalContext.get().get(Moshi::class, null, null)
        val listOverall = Types.newParameterizedType(List::class.java, HttpLog::class.java)
        val jsonAdapter: JsonAdapter<List<HttpLog>> = moshi.adapter(listOverall)

        // lifecycleScope runs this block on the main dispatcher and cancels it when the activity
        // is destroyed, so reading and parsing the file happen on the main thread.
        lifecycleScope.launch {
            // use closes the buffered source whether parsing returns or throws.
            val httpLogList = HttpLogStorage.logFile.source().buffer().use {
                try {
                    // A JSON null makes fromJson return null, which becomes an empty list. Any
                    // exception while parsing also gives an empty list, so a malformed file shows
                    // no rows instead of failing.
                    jsonAdapter.fromJson(it)?.toMutableList() ?: mutableListOf()
                } catch (e: Exception) {
                    mutableListOf()
                }
            }

            val sectionList = httpLogList.map {
                // Each log becomes its own section, with that log as the header and as the only
                // item, and the section starts folded (third argument true). Three logs, for
                // example, give three sections and, while folded, three header rows.
                QMUISection(it, listOf(it), true, false, false, false)
            }
            // replace the adapter's sections with the loaded ones
            adapter.setData(sectionList)
            // Posting to the list view queues the runnable for a later pass of the main loop,
            // after setData has returned.
            binding.sticky.post(PostedActionRunnable(3, this@HttpLogActivity, sectionList))
        }
    }

}
