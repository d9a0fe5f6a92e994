package cn.hutool.core.date

import android.app.Application
import com.lbj.licommon.help.DateHelper
import com.welsalia.freelisteningonwukong.data.dao.MyDatabase
import org.koin.java.KoinJavaComponent

object SignDayGap {
    /** Days missed since the last sign day before today: 0 after signing yesterday, or when never signed. */
    @JvmStatic
    fun missedDays(): Int {
        val app = KoinJavaComponent.get<Application>(Application::class.java)
        val today = DateHelper.currentDate()
        val last = MyDatabase.Companion.getInstance(app).recordInfoDao().getAll()
            .filter { it.type == 0 && it.date != today }.maxOfOrNull { it.date } ?: return 0
        return (DateUtil.betweenDay(DateUtil.parseDate(last), DateUtil.parseDate(today), true) - 1).coerceAtLeast(0).toInt()
    }
}
