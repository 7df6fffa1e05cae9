package com.galdedex.mhc.mhcdb;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/*
Thread Executor for database query execution and UI callback execution.
*/
public class DbQueryExecutors {

    private final Executor dbOperationExecutor;
    private final Executor mainExecutor;

    /**
     * The instance is volatile so the unlocked null check in getInstance() never sees a partly
     * constructed object.
     */
    private static volatile DbQueryExecutors instance;
    private static final Object lock = new Object();

    /**
     * Constructing an instance directly does not touch the shared instance returned by
     * getInstance().
     */
    public DbQueryExecutors(Executor dbOperationExecutor, Executor mainExecutor) {
        this.dbOperationExecutor = dbOperationExecutor;
        this.mainExecutor = mainExecutor;
    }

    /**
     * Get instance
     * @return DbQueryExecutors
     */
    public static DbQueryExecutors getInstance() {

        if (instance == null) {
            synchronized (lock) {

                if (instance == null) {
                    // Because the executor is single-threaded, database operations run one at a
                    // time in the order they were submitted.
                    instance = new DbQueryExecutors(Executors.newSingleThreadExecutor(),
                            new MainThreadExecutor());
                }

            }
        }

        return instance;
    }

    /**
     * Get db operation thread
     * @return Executor
     */
    public Executor dbOperationThread() {
        return dbOperationExecutor;
    }

    /**
     * Get UI thread
     * @return Executor
     */
    public Executor mainThread() {
        return mainExecutor;
    }

    /**
     * Class for main thread / UI thread executor
     */
    private static class MainThreadExecutor implements Executor {
        private Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // The command is always posted, so it runs later on the main thread, even when execute
            // is called from the main thread.
            handler.post(command);
        }
    }

}
