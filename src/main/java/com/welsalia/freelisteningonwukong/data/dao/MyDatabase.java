/*
 * Room database for novels, query history and sign records, with one DAO accessor per table. A
 * synchronized companion hands out one shared instance, tied to the application context it was
 * built with.
 */
package com.welsalia.freelisteningonwukong.data.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.welsalia.freelisteningonwukong.data.bean.Novel;
import com.welsalia.freelisteningonwukong.data.bean.QueryHistory;
import com.welsalia.freelisteningonwukong.data.bean.RecordInfo;

import dao.NovelDao;

/**
 * Version 1 with no migrations, so any change to an entity also needs a version bump and a
 * migration, or Room fails at open on the schema mismatch.
 */
@Database(entities = {Novel.class, QueryHistory.class, RecordInfo.class}, version = 1, exportSchema = false)
public abstract class MyDatabase extends RoomDatabase {
    public abstract NovelDao novelDao();

    public abstract QueryHistoryDao queryHistoryDao();

    public abstract RecordInfoDao recordInfoDao();

    public static final class Companion {
        private static MyDatabase instance;
        private static Context appContext;

        /** One database for the application (a new application gets its own). */
        public static synchronized MyDatabase getInstance(Context context) {
            // The cached context is compared by identity, and a different application context
            // causes a new database to be built.
            if (instance == null || appContext != context.getApplicationContext()) {
                appContext = context.getApplicationContext();
                // allowMainThreadQueries turns off Room's main-thread check, so DAO calls such as
                // RecordInfo.save can run on the UI thread.
                instance = Room.databaseBuilder(context.getApplicationContext(), MyDatabase.class, "app.db")
                        .allowMainThreadQueries()
                        .build();
            }
            return instance;
        }
    }
}
