/*
 * Room DAO that appends sign records and reads them all back in id order.
 */
package com.welsalia.freelisteningonwukong.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.welsalia.freelisteningonwukong.data.bean.RecordInfo;

import java.util.List;

@Dao
public interface RecordInfoDao {
    /**
     * With the default conflict strategy, inserting a record whose id already exists throws a
     * constraint error.
     */
    @Insert
    void insert(RecordInfo record);

    @Query("SELECT * FROM RecordInfo ORDER BY id")
    List<RecordInfo> getAll();
}
