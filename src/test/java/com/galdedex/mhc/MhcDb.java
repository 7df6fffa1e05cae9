package com.galdedex.mhc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.galdedex.mhc.mhcdb.DbQueryExecutors;
import com.galdedex.mhc.mhcdb.MhcDataRepository;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Test helper: runs work on the app's database thread (Room refuses the main thread) and waits
 * for LiveData values while the paused main looper is idled.
 */
final class MhcDb {

    private MhcDb() {
    }

    static <T> T onDbThread(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        DbQueryExecutors.getInstance().dbOperationThread().execute(task);
        return task.get(10, TimeUnit.SECONDS);
    }

    /** Empties the three tables, as the start of a fresh run does. */
    static void clear(MhcDataRepository repository) throws Exception {
        onDbThread(() -> {
            repository.getAppDatabase().mhcTestEntityDao().deleteAll();
            repository.getAppDatabase().mhcSelectedTestsEntityDao().deleteAll();
            repository.getAppDatabase().mhcResultTestsDao().deleteAll();
            return null;
        });
    }

    /** Observes until a value arrives that the condition accepts, and returns it. */
    static <T> T await(LiveData<T> liveData, java.util.function.Predicate<T> condition) throws InterruptedException {
        Object[] last = new Object[1];
        Observer<T> observer = value -> last[0] = value;
        liveData.observeForever(observer);
        try {
            long end = System.currentTimeMillis() + 10_000;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                @SuppressWarnings("unchecked") T value = (T) last[0];
                if (value != null && condition.test(value)) {
                    return value;
                }
                Thread.sleep(20);
            }
            throw new AssertionError("no matching LiveData value, last: " + last[0]);
        } finally {
            liveData.removeObserver(observer);
        }
    }
}
