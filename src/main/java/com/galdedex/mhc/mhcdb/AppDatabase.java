/*
 * A Room database with test, selected-test and result tables, available as a lazily built
 * singleton shared across the process. getMhcTestInboxDatabase builds it once under a lock,
 * attaches AppDatabaseCallback and uses the application context. A static LiveData flag signals
 * that the database is ready. The flag is posted right after the build, and again from the
 * callback's onCreate when Room first creates the file. Observers read it through
 * getDatabaseCreated.
 */
package com.galdedex.mhc.mhcdb;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.mhcdb.dataconverter.DateConverter;
import com.galdedex.mhc.mhcdb.dbentities.MhcResultTestsEntity;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcdb.dbentities.MhcTestEntity;
import com.galdedex.mhc.mhcdb.mhcdao.MhcResultTestsDao;
import com.galdedex.mhc.mhcdb.mhcdao.MhcSelectedTestsEntityDao;
import com.galdedex.mhc.mhcdb.mhcdao.MhcTestEntityDao;

/**
 * Any change to these three entities needs a version increase; TypeConverters registers
 * DateConverter for every entity and DAO in this database.
 */
@Database(entities = {MhcTestEntity.class, MhcSelectedTestsEntity.class, MhcResultTestsEntity.class}, version = 2, exportSchema = false)
@TypeConverters({DateConverter.class})
public abstract class AppDatabase extends RoomDatabase {

    private static final String logTag = AppDatabase.class.getCanonicalName();

    public static final String DATABASE_NAME = "mhc-test-db";

    // Set once, under lock, by getMhcTestInboxDatabase.
    private static AppDatabase instance;

    private static final Object lock = new Object();

    // A static flag, so every caller shares one value; only true is ever posted.
    private static final MutableLiveData databaseCreated = new MutableLiveData();

    public abstract MhcTestEntityDao mhcTestEntityDao();

    public abstract MhcSelectedTestsEntityDao mhcSelectedTestsEntityDao();

    public abstract MhcResultTestsDao mhcResultTestsDao();

    // Package-private hook that AppDatabaseCallback.onCreate uses to post the ready flag.
    static void notifyDatabaseCreated(AppDatabase intance) {
        intance.postDatabaseCreated();
    }

    static String getLogTag() {
        return logTag;
    }


    // postValue can be called from any thread. The value reaches observers later on the main
    // thread, and several posts made before delivery collapse into one.
    private void postDatabaseCreated() {
        // inform the creation of database.
        databaseCreated.postValue(true);
    }

    private void postDatabaseCreatedIfExists(Context context) {
        // post the creation event if the database file already exists.
        if (context.getDatabasePath(DATABASE_NAME).exists()) {
            postDatabaseCreated();
        }
    }

    public static AppDatabase getMhcTestInboxDatabase(Context context) {
        // Double-checked: the outer test skips the lock once the instance is built, and the inner
        // test stops a thread that waited on the lock from building a second instance.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    OALog.i(logTag, "getMhcTestInboxDatabase 111");

                    AppDatabaseCallback callback = new AppDatabaseCallback();
                    // The application context keeps the long-lived callback from holding an
                    // activity.
                    callback.context = context.getApplicationContext();
                    // build() opens nothing; Room creates the file and runs onCreate on the first
                    // access, when instance is already set, so the callback's lookup returns this
                    // instance without rebuilding.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                            .addCallback(callback)
                            .build();

                    // Posted unconditionally, so observers see true even before the file exists;
                    // the next line posts again if the file does exist.
                    instance.postDatabaseCreated();
                    instance.postDatabaseCreatedIfExists(context.getApplicationContext());
                }
            }
        }
        return instance;
    }


    // Returns the shared static flag, so every instance hands back the same LiveData.
    public LiveData<Boolean> getDatabaseCreated() {
        return databaseCreated;
    }
}
