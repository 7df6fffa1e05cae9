/*
 * Test helper that prepares and drives the mhc screens under Robolectric. It turns on the device
 * features the screens check and empties the three mhc tables, and it builds and stores
 * selected-test and result rows copied from the test generator's catalogue. It starts activities
 * from their intents and remembers their controllers so that closeAll can tear them down after
 * each test. Database work is handed to the app's database executor and awaited. waitFor steps the
 * main looper until the screens' asynchronous work has shown up, and find, text and picture read
 * the views that result.
 */
package com.galdedex.mhc.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdedex.mhc.mhcdb.DbQueryExecutors;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcdb.dbentities.MhcResultTestsEntity;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcdb.dbentities.MhcTestEntity;
import com.galdedex.mhc.mhctestgenerator.MhcTestGenerator;
import com.galdedex.mhc.mhcutils.MhcUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Test helper for the mhc screens: the stored tests they show, waiting for their database and Rx
 * threads, and finding their views by text.
 */
final class MhcScreens {

    private MhcScreens() {
    }

    /** A phone with a touch screen, cameras and GPS, so those groups are offered; empty tables. */
    static MhcDataRepository emptyPhone(Application app) throws Exception {
        // Each feature is reported as present so that the screens offer the matching test groups.
        for (String feature : new String[]{PackageManager.FEATURE_TOUCHSCREEN, PackageManager.FEATURE_CAMERA_FRONT,
                PackageManager.FEATURE_CAMERA, PackageManager.FEATURE_CAMERA_FLASH, PackageManager.FEATURE_CAMERA_AUTOFOCUS,
                PackageManager.FEATURE_LOCATION_GPS, PackageManager.FEATURE_WIFI}) {
            shadowOf(app.getPackageManager()).setSystemFeature(feature, true);
        }
        MhcDataRepository repository = MhcUtils.getMhcTestRepository(app);
        // The three tables are cleared on the app's database executor, and the call waits for
        // that, so each test starts with no selection and no earlier results.
        onDbThread(() -> {
            repository.getAppDatabase().mhcTestEntityDao().deleteAll();
            repository.getAppDatabase().mhcSelectedTestsEntityDao().deleteAll();
            repository.getAppDatabase().mhcResultTestsDao().deleteAll();
            return null;
        });
        return repository;
    }

    /**
     * The catalogue's tests as the start screen stores them: the given status by test id, every
     * other test "result_not_picked".
     */
    static List<MhcSelectedTestsEntity> selection(Application app, Map<Integer, String> statusById) {
        List<MhcSelectedTestsEntity> selected = new ArrayList<>();
        // Every catalogue test becomes one selected row with selected set to true, so the list
        // always covers the whole catalogue and not just the ids in the map.
        for (MhcTestEntity test : new MhcTestGenerator().prepareAllMhcTests(app, null)) {
            MhcSelectedTestsEntity entity = new MhcSelectedTestsEntity();
            entity.setTestId(test.getTestId());
            entity.setTestGroupId(test.getTestGroupId());
            entity.setTestGroupDesc(test.getTestGroupDesc());
            entity.setGroupPriority(test.getGroupPriority());
            entity.setGroupNumOfTests(test.getGroupNumOfTests());
            entity.setTestGroupImgPrefix(test.getTestGroupImgPrefix());
            entity.setTestGroupName(test.getTestGroupName());
            entity.setTestDesc(test.getTestDesc());
            entity.setTestImgNamePrefix(test.getTestImgNamePrefix());
            entity.setTestName(test.getTestName());
            entity.setTestPriority(test.getTestPriority());
            entity.setTestWeight(test.getTestWeight());
            entity.setSubTestOf(test.getSubTestOf());
            entity.setSelected(true);
            String status = statusById.getOrDefault(test.getTestId(), "result_not_picked");
            entity.setTestStatusKey(status);
            // A test counts as done only when its status is neither "result_not_picked" nor
            // "result_not_attempted". For {1001: "result_pass"}, test 1001 gets done=true and
            // every other test gets "result_not_picked" with done=false.
            entity.setTestDone(!"result_not_picked".equals(status) && !"result_not_attempted".equals(status));
            // The creation time is now. A caller can overwrite it afterwards to backdate a run.
            entity.setCreatedOn(new Date());
            selected.add(entity);
        }
        return selected;
    }

    /**
     * Writes rows with the DAO's replacing insert and blocks until the database executor has done
     * it.
     */
    static void storeSelection(MhcDataRepository repository, List<MhcSelectedTestsEntity> tests) throws Exception {
        onDbThread(() -> {
            repository.getAppDatabase().mhcSelectedTestsEntityDao().insertAllWithReplace(tests);
            return null;
        });
    }

    /** Stores the tests as the result of a finished run, the way the completion screen copies them. */
    static void storeResults(MhcDataRepository repository, List<MhcSelectedTestsEntity> tests) throws Exception {
        List<MhcResultTestsEntity> results = new ArrayList<>();
        for (MhcSelectedTestsEntity test : tests) {
            // The row is copied field by field and keeps the selection's done flag, status and
            // creation time. A backdated selection therefore becomes a backdated result.
            MhcResultTestsEntity result = new MhcResultTestsEntity();
            result.setTestId(test.getTestId());
            result.setTestGroupId(test.getTestGroupId());
            result.setTestGroupDesc(test.getTestGroupDesc());
            result.setGroupPriority(test.getGroupPriority());
            result.setGroupNumOfTests(test.getGroupNumOfTests());
            result.setTestGroupImgPrefix(test.getTestGroupImgPrefix());
            result.setTestGroupName(test.getTestGroupName());
            result.setTestDesc(test.getTestDesc());
            result.setTestImgNamePrefix(test.getTestImgNamePrefix());
            result.setTestName(test.getTestName());
            result.setTestPriority(test.getTestPriority());
            result.setTestWeight(test.getTestWeight());
            result.setSelected(true);
            result.setTestDone(test.isTestDone());
            result.setTestStatusKey(test.getTestStatusKey());
            result.setSubTestOf(test.getSubTestOf());
            result.setCreatedOn(test.getCreatedOn());
            results.add(result);
        }
        onDbThread(() -> {
            repository.getAppDatabase().mhcResultTestsDao().insertAll(results);
            return null;
        });
    }

    /**
     * Controllers of every activity opened through start. The list is static and shared across
     * tests until closeAll empties it.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Starts the activity as its caller's intent does; {@link #closeAll} ends it after the test. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) {
        try {
            // The intent must name an explicit component, as Intent(context, class) does, because
            // the class to build is read from it.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start and resume, so its views exist when
            // this method returns.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            started.add(controller);
            return (T) controller.get();
        } catch (ClassNotFoundException e) {
            // A missing class fails the test instead of forcing every caller to declare the
            // checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * Destroys the started activities, so their receivers (the broadcast manager outlives a test)
     * hear nothing of the next test.
     */
    static void closeAll() {
        for (ActivityController<?> controller : started) {
            try {
                // Each activity goes through pause, stop and destroy in order. A screen that
                // already finished itself throws, and that throw is ignored so the rest are still
                // closed.
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // Already finished by the screen itself.
            }
        }
        // The list is cleared so the next test does not close these controllers a second time.
        started.clear();
    }

    /**
     * Runs the work on the app's database executor and returns its result. If it has not finished
     * within 10 seconds, the wait fails with a timeout exception.
     */
    static <T> T onDbThread(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        DbQueryExecutors.getInstance().dbOperationThread().execute(task);
        return task.get(10, TimeUnit.SECONDS);
    }

    /** Runs the main looper, moving its clock on, until the condition holds. */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // The 15 second limit is wall-clock time, independent of the looper's simulated clock.
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            // Each round moves the main looper's clock on by 100 ms and runs whatever is due, so
            // posted results are in place before the condition is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            // The short real sleep gives the database and background threads time to post their
            // next results.
            Thread.sleep(20);
        }
        // On timeout the failure names what was awaited.
        throw new AssertionError("not reached: " + what);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown TextView whose text is exactly the given one, or null. */
    static TextView find(View view, String text) {
        // The search is depth-first and returns the first match. isShown is false if the view or
        // any of its ancestors is hidden. contentEquals compares styled text by its characters.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The id must exist under root and must be a TextView, otherwise the cast or the call fails.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Draws the view into a PNG when -Dmhc.screens names a folder (to look at a screen). */
    static void picture(View view, String name) throws Exception {
        // Nothing is drawn unless the system property is set.
        String folder = System.getProperty("mhc.screens");
        if (folder == null) {
            return;
        }
        // The bitmap takes the view's laid-out size. PNG is lossless, so the quality value of 100
        // does not change the output.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(folder + "/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
