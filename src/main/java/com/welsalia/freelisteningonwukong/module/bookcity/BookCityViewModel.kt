/*
 * Reads novel lists from raw JSON resources and exposes two random six-item picks as LiveData for
 * the book-city screen.
 */
package com.welsalia.freelisteningonwukong.module.bookcity

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.freelisteningonwukong.R
import com.welsalia.freelisteningonwukong.data.bean.Novel
import com.welsalia.freelisteningonwukong.module.base.MYBaseViewModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.InputStreamReader
import org.json.JSONArray
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class BookCityViewModel(app: Application) : MYBaseViewModel(app) {

    val pointList = MutableLiveData<List<Novel>>()
    val hotList = MutableLiveData<List<Novel>>()

    /**
     * Category resources merged by loadPointList. The fragment also reads novels_boy on its own
     * for the hot list.
     */
    val resIds = listOf(
        R.raw.novels_history,
        R.raw.novels_city,
        R.raw.novels_wuxian,
        R.raw.novels_magic,
        R.raw.novels_nkss,
        R.raw.novels_lssd,
        R.raw.novels_xuanhuan,
        R.raw.novels_boy
    )

    fun loadPointList() {
        val list = mutableListOf<Novel>()
        resIds.forEach { id ->
            list.addAll(loadNovels(id))
        }
        // Shuffles the merged list from all eight resources and keeps the first six.
        pointList.value = list.shuffled().subList(0, 6)
    }

    fun loadNovels(res: Int): List<Novel> {
        // Reads the whole resource as text. use closes the reader even if reading fails.
        val data = InputStreamReader(app.resources.openRawResource(res)).use { it.readText() }

        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val type = Types.newParameterizedType(List::class.java, Novel::class.java)
        val adapter: JsonAdapter<List<Novel>> = moshi.adapter(type)
        // Going through JSONArray first requires a top-level JSON array and throws JSONException
        // otherwise. A null result from Moshi becomes an empty list.
        return JSONArray(data).toString()
            .let {
                adapter.fromJson(it)
            } ?: listOf()
    }
}
