/*
 * Records a search query in history, stamped with the current time. When findIdByQuery returns a
 * positive id, the entry is written again under that id; otherwise it is inserted without one.
 */
package com.welsalia.freelisteningonwukong.module.search

import com.welsalia.freelisteningonwukong.data.bean.QueryHistory

class SaveSearchHistory(private val model: SearchViewModel, private val searchStr: String) {
    suspend operator fun invoke() {
        val id = model.queryHistoryDao.findIdByQuery(searchStr)
        if (id > 0) {
            model.queryHistoryDao.insert(QueryHistory(id, searchStr, System.currentTimeMillis()))
        } else {
            model.queryHistoryDao.insert(QueryHistory(query = searchStr, date = System.currentTimeMillis()))
        }
    }
}
