/*
 * Shared helpers for the Robolectric tests of the device-check screens. They reset state, store
 * selected-test rows, launch TestExecutorActivity, and step the main looper and the app's database
 * thread together. Each test calls setUp first: it pauses the choreographer and drops the database
 * singletons. select and selectGroup write through onDbThread, so the rows are already stored when
 * launch reads them. Results are read back with row and detail, also on the database thread, after
 * advance has let the app save them.
 */
package com.galdedex.mhc.fragments.testsgroupfragments;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galdedex.mhc.activities.TestExecutorActivity;
import com.galdedex.mhc.mhcdb.AppDatabase;
import com.galdedex.mhc.mhcdb.DbQueryExecutors;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcutils.MhcUtils;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * The selected-test rows a device check reads and writes, the test activity that runs it, and the
 * database thread it saves on.
 */
public final class DeviceTests {

    private DeviceTests() {
    }

    /**
     * Before each test: view animations run only as far as the test moves the clock (the test
     * screens' instruction animations never end), and the database is new.
     */
    public static void setUp() {
        // Stays paused, so frames come only when the looper clock is moved; advance relies on this
        // when it idles 20 ms per round.
        ShadowChoreographer.setPaused(true);
        freshDatabase();
    }

    /**
     * A fresh database: the app keeps it in singletons, which outlive a test's application.
     */
    public static void freshDatabase() {
        // Both static fields are cleared, so the next lookup through MhcUtils in dao builds new
        // instances. setStaticField throws if a field name here no longer matches its class.
        ReflectionHelpers.setStaticField(AppDatabase.class, "instance", null);
        ReflectionHelpers.setStaticField(MhcDataRepository.class, "instance", null);
        RuntimeEnvironment.getApplication().deleteDatabase(AppDatabase.DATABASE_NAME);
    }

    /**
     * Stores not-yet-run rows for the given test ids, as the selection screen does.
     */
    public static void select(int... testIds) {
        // A parent id of 0 means every row ends with subTestOf 0, whatever the ids are.
        selectGroup("group", 0, testIds);
    }

    /**
     * Rows of one group in the given order; all but the parent are its sub-tests.
     */
    public static void selectGroup(String groupName, int parentId, int... testIds) {
        List<MhcSelectedTestsEntity> rows = new ArrayList<>();
        for (int testId : testIds) {
            MhcSelectedTestsEntity row = new MhcSelectedTestsEntity();
            row.setTestId(testId);
            // Example: selectGroup("Buttons", 1041, 1041, 1042, 1043) gives 1041 subTestOf 0, and
            // gives 1042 and 1043 subTestOf 1041.
            row.setSubTestOf(testId == parentId ? 0 : parentId);
            // Priority is the row's position in testIds, so the order of the arguments sets the
            // priorities 0, 1, 2 and so on.
            row.setTestPriority(rows.size());
            row.setTestName("test" + testId);
            row.setTestImgNamePrefix("test" + testId);
            row.setTestGroupName(groupName);
            row.setTestGroupDesc("group");
            row.setTestGroupImgPrefix("group");
            row.setTestDescScreenTitle("title");
            row.setTestDescScreenDesc("desc");
            row.setTestDescScreenImgPrefix("img");
            row.setSelected(true);
            rows.add(row);
        }
        // The insert is queued on the app's own database thread and waited for, so the rows are
        // stored before selectGroup returns.
        onDbThread(() -> {
            dao().insertAll(rows);
            return null;
        });
    }

    public static MhcSelectedTestsEntity row(int testId) {
        // Looks the row up by test id on the database thread, behind any save the app queued there
        // earlier.
        return onDbThread(() -> dao().getProvidedTest(testId));
    }

    public static JSONObject detail(int testId) throws Exception {
        // Parses the row's stored component detail text. It throws if that text is not a JSON
        // object.
        return new JSONObject(row(testId).getTestcomponentdetail());
    }

    /**
     * Runs on the app's database thread and waits: everything queued there before has run too.
     */
    public static <T> T onDbThread(Callable<T> work) {
        // A FutureTask lets the caller block for the result and receive the callable's exception.
        FutureTask<T> task = new FutureTask<>(work);
        // execute returns at once, and the task waits behind whatever is already queued on that
        // thread.
        DbQueryExecutors.getInstance().dbOperationThread().execute(task);
        try {
            // The ten-second limit turns a held or stuck database thread into a failed test
            // instead of a hang. While launchWithLookupHeld holds the thread, any call to this
            // method would time out here.
            return task.get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            // This also wraps ExecutionException and InterruptedException, so callers need to
            // handle no checked exceptions.
            throw new AssertionError(e);
        }
    }

    /**
     * Starts TestExecutorActivity with "key_mhc_test_id" as the app does, lets the test fragment
     * load its row, then resumes the activity.
     */
    public static ActivityController<TestExecutorActivity> launch(int testId) {
        // The default afterStart queues an empty task and waits for it, so any lookup queued
        // during create and start has answered before resume.
        return launch(testId, () -> onDbThread(() -> null));
    }

    /**
     * As above, with afterStart run between the activity's start and its resume.
     */
    public static ActivityController<TestExecutorActivity> launch(int testId, Runnable afterStart) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestExecutorActivity.class)
                .putExtra("key_mhc_test_id", testId);
        ActivityController<TestExecutorActivity> controller = Robolectric.buildActivity(TestExecutorActivity.class, intent);
        // The activity is only created and started here; postCreate and resume wait until
        // afterStart has run.
        controller.create().start();
        afterStart.run();
        controller.postCreate(null).resume().visible();
        return controller;
    }

    /**
     * As launch, with the database thread still busy until the screen has resumed, so the test
     * fragment's row lookup answers only after initLayout and onResume.
     */
    public static ActivityController<TestExecutorActivity> launchWithLookupHeld(int testId) {
        CountDownLatch lookupHeld = new CountDownLatch(1);
        // Queued before the activity exists, this task holds the database thread. Every query the
        // activity queues during create, start and resume waits behind it until the latch opens.
        DbQueryExecutors.getInstance().dbOperationThread().execute(() -> {
            try {
                lookupHeld.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        try {
            // An empty afterStart is passed, because waiting on the held database thread would
            // time out.
            return launch(testId, () -> { });
        } finally {
            // Also after a start that throws, so the next tests do not find the thread held.
            lookupHeld.countDown();
        }
    }

    /**
     * Lets the main thread run what is due within the given time, then lets the database thread
     * and Room's query threads answer, and the main thread take their answers, a few times over.
     */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // Five rounds let chains of main-thread, database and main-thread hand-offs settle.
        // Example: advance(100) idles 100 ms, then 5 × 20 ms, so the looper clock moves 200 ms in
        // total.
        for (int i = 0; i < 5; i++) {
            onDbThread(() -> null);
            try {
                // A short real-time pause gives Room's query threads, which onDbThread does not
                // wait on, time to post their answers.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // A frame's worth of time: with the choreographer paused, a layout that a view change
            // asked for holds back every later message until the next frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static com.galdedex.mhc.mhcdb.mhcdao.MhcSelectedTestsEntityDao dao() {
        // Goes through the app's repository, so reads and writes hit the same database the screens
        // use.
        return MhcUtils.getMhcTestRepository(RuntimeEnvironment.getApplication()).getAppDatabase().mhcSelectedTestsEntityDao();
    }
}
