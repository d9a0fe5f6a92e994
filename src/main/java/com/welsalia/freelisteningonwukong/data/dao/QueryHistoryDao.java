/*
 * Room DAO for search history: it finds an id by exact query text, inserts or replaces a row, and
 * lists every row.
 */
package com.welsalia.freelisteningonwukong.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.welsalia.freelisteningonwukong.data.bean.QueryHistory;

import java.util.List;

@Dao
public interface QueryHistoryDao {
    /** 0 when the query was never saved. */
    @Query("SELECT id FROM QueryHistory WHERE `query` = :query LIMIT 1")
    long findIdByQuery(String query);

    /**
     * REPLACE overwrites the row with the same id. Passing the id from findIdByQuery updates an
     * existing query, while id 0 lets autoGenerate add a new row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(QueryHistory history);

    /**
     * Newest first, because rows are sorted by date in descending order.
     */
    @Query("SELECT * FROM QueryHistory ORDER BY date DESC")
    List<QueryHistory> getAll();
}
