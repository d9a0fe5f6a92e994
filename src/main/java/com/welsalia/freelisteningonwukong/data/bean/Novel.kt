package com.welsalia.freelisteningonwukong.data.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.welsalia.freelisteningonwukong.data.dao.MyDatabase
import org.koin.java.KoinJavaComponent
import android.app.Application

/** A novel of the bundled lists; a subscribed one is stored by title. */
@Entity
data class Novel(
    @field:PrimaryKey @field:androidx.annotation.NonNull var title: String = "",
    var author: String = "",
    var desc: String = "",
) : java.io.Serializable

/** A search result: `n` picks the novel at the search endpoint. */
data class NovelWrap(val n: Int, val title: String, val author: String)

@Entity
data class QueryHistory(
    @field:PrimaryKey(autoGenerate = true) var id: Long = 0,
    var query: String = "",
    var date: Long = 0,
)

/** One day's sign record: type 0 signed, 1 reward claimed. */
@Entity
data class RecordInfo(
    var coins: Int = 0,
    var type: Int = 0,
    var date: String = "",
    @field:PrimaryKey(autoGenerate = true) var id: Long = 0,
) {
    fun save() {
        MyDatabase.Companion.getInstance(KoinJavaComponent.get(Application::class.java)).recordInfoDao().insert(this)
    }
}
