/*
 * Room callback that posts AppDatabase's ready flag again when the database file is first created,
 * reaching the singleton through getMhcTestInboxDatabase.
 */
package com.galdedex.mhc.mhcdb;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.galdedex.assistmanager.utils.logutil.OALog;

class AppDatabaseCallback extends RoomDatabase.Callback {

    /**
     * Application context, assigned before the build so onCreate can use it.
     */
    Context context;

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        OALog.i(AppDatabase.getLogTag(), "buildDatabase 112");
        super.onCreate(db);
        OALog.i(AppDatabase.getLogTag(), "buildDatabase 113");
        // After all the things done, mark the database create event.
        AppDatabase.notifyDatabaseCreated(AppDatabase.getMhcTestInboxDatabase(context));
    }
}
