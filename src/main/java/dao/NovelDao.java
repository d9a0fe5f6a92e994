/*
 * Room access to the Novel table: getAll returns every row, and insert replaces any row with the
 * same primary key instead of failing.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.welsalia.freelisteningonwukong.data.bean.Novel;

import java.util.List;

@Dao
public interface NovelDao {
    @Query("SELECT * FROM Novel")
    List<Novel> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Novel novel);
}
