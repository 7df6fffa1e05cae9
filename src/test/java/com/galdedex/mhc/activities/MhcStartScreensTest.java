/*
 * Robolectric tests that drive the mobile health check's start activity in its fresh,
 * remaining-tests and buyback modes, along with the permission screen and two bottom sheets. Each
 * test seeds the database and the preferences through MhcScreens. It then starts a screen with the
 * extras its callers pass and waits for the asynchronous preparation to show up. After clicking
 * through, it checks the next started activity's intent, the stored selection rows and the
 * preferences. @Before empties the tables and clears the stored run, and @After destroys every
 * activity opened with start. The native-collection shadows and native graphics mode are set for
 * the whole class, and the fixed screen size is what the PNG snapshots use.
 */
package com.galdedex.mhc.activities;

import static com.galdedex.mhc.activities.MhcScreens.find;
import static com.galdedex.mhc.activities.MhcScreens.idle;
import static com.galdedex.mhc.activities.MhcScreens.onDbThread;
import static com.galdedex.mhc.activities.MhcScreens.picture;
import static com.galdedex.mhc.activities.MhcScreens.selection;
import static com.galdedex.mhc.activities.MhcScreens.start;
import static com.galdedex.mhc.activities.MhcScreens.text;
import static com.galdedex.mhc.activities.MhcScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.soloader.SoLoader;
import com.galdedex.assistmanager.customviews.GaldeDexActionButton;
import com.galdedex.assistmanager.sharedpref.GaldeDexPreferences;
import com.galdedex.mhc.R;
import com.galdedex.mhc.bottomsheets.MhcTestsStatusBottomSheet;
import com.galdedex.mhc.bottomsheets.RemainingTestsBottomSheet;
import com.galdedex.mhc.bottomsheets.TestsListBottomSheet;
import com.galdedex.mhc.fragments.RemainingTestsFlowFragment;
import com.galdedex.mhc.fragments.StartBuyBackMhcFlowFragment;
import com.galdedex.mhc.fragments.StartMhcFlowFragment;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcmodels.MhcPermissionModel;
import com.galdedex.testsupport.ShadowNativeCollections;
import com.galdedex.testsupport.ShadowReadableNativeArray;
import com.galdedex.testsupport.ShadowReadableNativeMap;
import com.galdedex.testsupport.ShadowWritableNativeArray;
import com.galdedex.testsupport.ShadowWritableNativeMap;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The start screens of the mobile health check: fresh selection, remaining tests, buyback, the
 * permission screen and the bottom sheets, each with what its callers pass.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = {ShadowNativeCollections.ShadowNativeMap.class, ShadowNativeCollections.ShadowNativeArray.class,
        ShadowReadableNativeMap.class, ShadowWritableNativeMap.class,
        ShadowReadableNativeArray.class, ShadowWritableNativeArray.class})
public class MhcStartScreensTest {

    // Set again for each test in @Before.
    private Application app;
    private MhcDataRepository repository;

    @BeforeClass
    public static void soLoaderInTestMode() {
        // Runs once for the class, before any test creates a screen.
        SoLoader.setInTestMode();
    }

    @Before
    public void emptyPhone() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The features and the empty tables are set up before any preference is written.
        repository = MhcScreens.emptyPhone(app);
        // The preferences object outlives a test: each test states the stored run it starts from.
        GaldeDexPreferences.getInstance().putString("last_mhc_test_type", "");
        GaldeDexPreferences.getInstance().putString("buyback_data", "");
    }

    @After
    public void closeScreens() {
        MhcScreens.closeAll();
    }

    // The whole fresh flow: the groups are cleared, two are picked, and the permission screen is
    // answered. The rows must then show exactly the picked groups as attempted.
    @Test
    public void freshSelectionAsksPermissionsThenSavesThePickedGroupsAndOpensTheTestManager() throws Exception {
        StartMhcFlowActivity activity = start(new Intent(app, StartMhcFlowActivity.class).putExtra("mhc_type", "all"));
        View root = activity.getWindow().getDecorView();
        // The group cards appear only after the tests have been prepared off the main thread, so
        // the test waits for them.
        waitFor("group cards", () -> find(root, "Camera") != null);
        assertEquals("Mobile health", text(root, R.id.textview_title));
        assertTrue(fragment(activity) instanceof StartMhcFlowFragment);
        // No earlier result: no result strip.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_top_strip).getVisibility());
        picture(root, "mhc_start_fresh");

        find(root, "Deselect all").performClick();
        idle();
        // After "Deselect all", the Camera card must read unchecked before the test picks again.
        assertFalse(((CompoundButton) find(root, "Camera")).isChecked());
        ((View) find(root, "Touch").getParent()).performClick();
        ((View) find(root, "Camera").getParent()).performClick();
        idle();

        submit(activity);
        // getNextStartedActivity takes this intent off the queue, so the later peek only sees
        // activities started after the broadcast.
        Intent permissions = shadowOf(activity).getNextStartedActivity();
        assertEquals(MHCPermissionActivity.class.getName(), permissions.getComponent().getClassName());
        ArrayList<MhcPermissionModel> asked = permissions.getParcelableArrayListExtra("permission_list");
        // Of the two picked groups, only one permission is asked for, and it is CAMERA.
        assertEquals(1, asked.size());
        assertEquals(Manifest.permission.CAMERA, asked.get(0).getPermissionName());

        // The permission screen hands back with "move_next".
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("move_next"));
        // peek leaves the intent queued for the getNextStartedActivity on the next line.
        waitFor("test manager", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(TestManagerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        List<MhcSelectedTestsEntity> selected = onDbThread(() -> repository.getAppDatabase().mhcSelectedTestsEntityDao().getAll());
        assertFalse(selected.isEmpty());
        for (MhcSelectedTestsEntity test : selected) {
            // The two group ids the test expects for the Touch and Camera cards clicked above.
            // Rows in those groups become "result_not_attempted", and every other row keeps
            // "result_not_picked".
            boolean picked = test.getTestGroupId() == 100 || test.getTestGroupId() == 101;
            assertEquals(test.getTestName(), picked ? "result_not_attempted" : "result_not_picked", test.getTestStatusKey());
        }
        assertEquals("all", GaldeDexPreferences.getInstance().getString("last_mhc_test_type"));
    }

    /**
     * The activity stops while the tests are still being prepared; started again, it shows the
     * fresh flow once the preparation ends.
     */
    @Test
    public void preparationThatEndsWhileStoppedStillShowsTheFlow() throws Exception {
        // io work is handed to an executor that only collects runnables, so the preparation is
        // held until the test runs it by hand.
        List<Runnable> preparation = new ArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(preparation::add));
        // The controller is built directly instead of through start, so the finally block tears it
        // down itself.
        ActivityController<StartMhcFlowActivity> controller = Robolectric.buildActivity(StartMhcFlowActivity.class,
                new Intent(app, StartMhcFlowActivity.class).putExtra("mhc_type", "all")).setup();
        try {
            // The activity is paused and stopped before the preparation finishes.
            controller.pause().stop();
            // The held preparation runs off the main thread, as the io thread would run it.
            Thread io = new Thread(preparation.get(0));
            io.start();
            // join makes sure the preparation has fully ended before the activity comes back.
            io.join();
            // On restart and resume, the result that arrived while the activity was stopped must
            // still swap in the fresh flow and hide the loader.
            controller.restart().resume();
            StartMhcFlowActivity activity = controller.get();
            waitFor("fresh flow", () -> fragment(activity) instanceof StartMhcFlowFragment);
            assertEquals(View.GONE, activity.findViewById(R.id.ll_loader).getVisibility());
        } finally {
            // The io scheduler is restored even on failure, so later tests get real background
            // threads again.
            RxJavaPlugins.reset();
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void lastResultStripShowsTheBandAndOpensTheDetails() throws Exception {
        // The stored last run has one pass and one fail, and every other test is
        // "result_not_picked".
        Map<Integer, String> status = new HashMap<>();
        status.put(1001, "result_pass");
        status.put(1011, "result_fail");
        MhcScreens.storeResults(repository, selection(app, status));
        // With type "all" recorded as the last run, the start screen looks for an earlier result
        // and finds the one stored above.
        GaldeDexPreferences.getInstance().putString("last_mhc_test_type", "all");

        StartMhcFlowActivity activity = start(new Intent(app, StartMhcFlowActivity.class).putExtra("mhc_type", "all"));
        View root = activity.getWindow().getDecorView();
        // The strip view may not exist yet while the screen is still loading, so the check guards
        // against null.
        waitFor("result strip", () -> activity.findViewById(R.id.rl_top_strip) != null
                && activity.findViewById(R.id.rl_top_strip).getVisibility() == View.VISIBLE);
        assertTrue(text(root, R.id.txt_top_strip_title).startsWith("Last checked on "));
        // The band text comes from the stored results; for this mix it must read Poor.
        assertEquals("Your mobile health is Poor.", text(root, R.id.txt_top_strip_subtitle));
        activity.findViewById(R.id.txt_view_details).performClick();
        assertEquals(MhcResultDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void remainingTestsScreenListsWhatIsLeftAndResumesOrStartsAgain() throws Exception {
        // One pass and four tests "result_not_attempted" make a selection that is still under way.
        // The remaining-tests screen is expected instead of a fresh one.
        Map<Integer, String> status = new HashMap<>();
        status.put(1001, "result_pass");
        for (int id : new int[]{1011, 1012, 1013, 1014}) {
            status.put(id, "result_not_attempted");
        }
        MhcScreens.storeSelection(repository, selection(app, status));
        GaldeDexPreferences.getInstance().putString("last_mhc_test_type", "all");

        StartMhcFlowActivity activity = start(new Intent(app, StartMhcFlowActivity.class).putExtra("mhc_type", "all"));
        View root = activity.getWindow().getDecorView();
        // "4 remaining" matches the four not-attempted ids, and "1 TESTS COMPLETED" matches the
        // single pass.
        waitFor("remaining groups", () -> find(root, "4 remaining") != null);
        assertTrue(fragment(activity) instanceof RemainingTestsFlowFragment);
        assertNotNull(find(root, "REMAINING TESTS"));
        assertNotNull(find(root, "Camera"));
        assertNotNull(find(root, "1 TESTS COMPLETED"));
        assertNotNull(find(root, "Multi Touch"));
        picture(root, "mhc_start_remaining");

        // "4 remaining" lists the group's tests in a bottom sheet.
        find(root, "4 remaining").performClick();
        // The sheet is looked up once its dialog exists, because show() does not create the dialog
        // at once.
        RemainingTestsBottomSheet sheet = sheet(activity, RemainingTestsBottomSheet.class);
        View sheetView = sheet.getDialog().getWindow().getDecorView();
        waitFor("remaining tests sheet", () -> find(sheetView, "Back Camera") != null);
        assertEquals("4 tests remaining", text(sheetView, R.id.txt_title));
        picture(sheetView, "mhc_sheet_remaining");
        // The sheet is closed so the later clicks go to the activity's own views.
        sheet.dismiss();
        idle();

        submitThroughPermissions(activity);
        Intent manager = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestManagerActivity.class.getName(), manager.getComponent().getClassName());
        // The default passed here is true, so the assertion only holds if the extra is present and
        // false, meaning the remaining tests are kept.
        assertFalse(manager.getBooleanExtra("key_should_clear_tests", true));

        // "Start new test", confirmed, starts the selection again.
        activity.findViewById(R.id.action_start_new_test).performClick();
        idle();
        // The confirmation dialog is found by its fragment tag. Its positive button's inner view
        // gets the click.
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("start_new_test_dialog");
        GaldeDexActionButton positive = confirm.getDialog().findViewById(com.galdedex.assistmanager.R.id.btn_positive);
        positive.findViewById(com.galdedex.assistmanager.R.id.rly_button_view).performClick();
        idle();
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartMhcFlowActivity.class.getName(), again.getComponent().getClassName());
        // Starting again reopens the same start activity with the same mhc_type.
        assertEquals("all", again.getStringExtra("mhc_type"));
    }

    @Test
    public void buybackScreenListsTheAskedTestsAndSelectsOnlyThem() throws Exception {
        // The buyback payload names two questions, and only their tests should end up selected.
        String buyback = "{\"data\":[{\"questionId\":\"Q_FRONTCAMERA\"},{\"questionId\":\"Q_MULTITOUCH\"}]}";
        StartMhcFlowActivity activity = start(new Intent(app, StartMhcFlowActivity.class)
                .putExtra("mhc_type", "buy_back").putExtra("mhc_buyback_tests_data", buyback));
        View root = activity.getWindow().getDecorView();
        waitFor("buyback groups", () -> find(root, "REMAINING TESTS") != null);
        assertTrue(fragment(activity) instanceof StartBuyBackMhcFlowFragment);
        assertNotNull(find(root, "Camera"));
        assertNotNull(find(root, "Touch"));
        // No earlier result: no strip, and the button starts the test.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_top_strip).getVisibility());
        // With no earlier result, the button reads "Start Test".
        assertEquals("Start Test", ((GaldeDexActionButton) activity.findViewById(R.id.btn_submit)).getText());
        picture(root, "mhc_start_buyback");

        submitThroughPermissions(activity);
        assertEquals(TestManagerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        for (MhcSelectedTestsEntity test : onDbThread(() -> repository.getAppDatabase().mhcSelectedTestsEntityDao().getAll())) {
            // The asked tests and the sub-tests of the front camera test.
            boolean asked = test.getTestId() == 1011 || test.getTestId() == 1001 || test.getSubTestOf() == 1011;
            assertEquals(test.getTestName(), asked ? "result_not_attempted" : "result_not_picked", test.getTestStatusKey());
        }
        // Finishing a buyback submit also records the buyback flag in the preferences.
        assertTrue(GaldeDexPreferences.getInstance().getBoolean("key_is_buy_back_flow", false));
    }

    @Test
    public void permissionScreenExplainsAsksThenMovesOn() throws Exception {
        // One permission to explain is passed. The six rows checked below are shown as well.
        ArrayList<MhcPermissionModel> list = new ArrayList<>();
        list.add(new MhcPermissionModel("Allow the camera", Manifest.permission.CAMERA));
        MHCPermissionActivity activity = start(new Intent(app, MHCPermissionActivity.class).putParcelableArrayListExtra("permission_list", list));
        View root = activity.getWindow().getDecorView();
        idle();
        assertEquals("Permissions", text(root, R.id.textview_title));
        for (String row : Arrays.asList("Device ID", "Location", "Camera", "Storage", "Microphone and speaker", "Bluetooth")) {
            assertNotNull(row, find(root, row));
        }
        picture(root, "mhc_permissions");

        List<String> heard = new ArrayList<>();
        // The receiver is registered before the click so it catches the "move_next" that the
        // screen sends once the permission is handled.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction());
            }
        }, new IntentFilter("move_next"));
        root.findViewById(R.id.action_button).findViewById(com.galdedex.assistmanager.R.id.rly_button_view).performClick();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Only the permissions in the passed list are requested, here just CAMERA.
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(request.requestedPermissions));

        // The result is delivered the way the framework does, under its own extra keys for the
        // names and grant results. Activity's dispatch method is called by reflection, and it
        // passes them on to the screen's result callback.
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_GRANTED});
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, request.requestCode), ClassParameter.from(Intent.class, data));
        // With the permission granted, the screen must finish itself after broadcasting exactly
        // one "move_next".
        waitFor("finish", activity::isFinishing);
        assertEquals(Arrays.asList("move_next"), heard);
    }

    @Test
    public void bottomSheetsShowTheStoredTests() throws Exception {
        // Stored rows with a pass, a fail and a not-attempted test are what the status sheet
        // reads.
        Map<Integer, String> status = new HashMap<>();
        status.put(1001, "result_pass");
        status.put(1011, "result_fail");
        status.put(1012, "result_not_attempted");
        MhcScreens.storeSelection(repository, selection(app, status));
        // A bare activity hosts the sheets, so they can be shown without the mhc flow screens.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        MhcTestsStatusBottomSheet status1 = MhcTestsStatusBottomSheet.getInstance();
        status1.show(host.getSupportFragmentManager(), "status");
        View statusView = sheet(host, MhcTestsStatusBottomSheet.class).getDialog().getWindow().getDecorView();
        // The status sheet loads the rows asynchronously. It must list the tests under their group
        // header in capitals.
        waitFor("tests status", () -> find(statusView, "Front Camera") != null);
        assertNotNull(find(statusView, "CAMERA"));
        assertNotNull(find(statusView, "Multi Touch"));
        assertNotNull(find(statusView, "Back Camera"));
        picture(statusView, "mhc_sheet_status");
        status1.dismiss();
        idle();

        // The list sheet takes its test names and group name as arguments, and its title adds "
        // tests" to the group name.
        TestsListBottomSheet list = TestsListBottomSheet.getInstance(new ArrayList<>(Arrays.asList("Front Camera", "Flash")), "Camera");
        list.show(host.getSupportFragmentManager(), "list");
        View listView = sheet(host, TestsListBottomSheet.class).getDialog().getWindow().getDecorView();
        waitFor("tests list", () -> find(listView, "Flash") != null);
        assertEquals("Camera tests", text(listView, R.id.txt_title));
        picture(listView, "mhc_sheet_list");
    }

    // --- helpers

    private static Fragment fragment(StartMhcFlowActivity activity) {
        // The fragment now shown in the start activity's container, which tells the fresh,
        // remaining and buyback modes apart.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** A pass older than a week is asked again, even beside a selection made today. */
    @Test
    public void buybackAsksAgainForAPassOlderThanAWeek() throws Exception {
        // The last run passed 1001, and every row of that run is backdated ten days, older than
        // the week the test names.
        Map<Integer, String> status = new HashMap<>();
        status.put(1001, "result_pass");
        List<MhcSelectedTestsEntity> lastRun = selection(app, status);
        for (MhcSelectedTestsEntity test : lastRun) {
            test.setCreatedOn(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(10)));
        }
        MhcScreens.storeResults(repository, lastRun);
        // Today's selection has no status set, so every test in it is "result_not_picked" and
        // dated now.
        MhcScreens.storeSelection(repository, selection(app, new HashMap<>()));

        String buyback = "{\"data\":[{\"questionId\":\"Q_FRONTCAMERA\"},{\"questionId\":\"Q_MULTITOUCH\"}]}";
        StartMhcFlowActivity activity = start(new Intent(app, StartMhcFlowActivity.class)
                .putExtra("mhc_type", "buy_back").putExtra("mhc_buyback_tests_data", buyback));
        waitFor("buyback groups", () -> find(activity.getWindow().getDecorView(), "REMAINING TESTS") != null);
        submitThroughPermissions(activity);

        MhcSelectedTestsEntity multitouch = onDbThread(() -> repository.getAppDatabase().mhcSelectedTestsEntityDao().getProvidedTest(1001));
        // Even with the old pass stored, the buyback for the same question must ask for 1001
        // again.
        assertEquals("result_not_attempted", multitouch.getTestStatusKey());
    }

    /** Submits, answers the permission screen with "move_next" and waits for the next screen. */
    private void submitThroughPermissions(Activity activity) throws InterruptedException {
        // The submit must lead to the permission screen first. That intent is consumed here, and
        // the test-manager intent is left queued for the caller.
        submit(activity);
        assertEquals(MHCPermissionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("move_next"));
        waitFor("test manager", () -> shadowOf(activity).peekNextStartedActivity() != null);
    }

    private static void submit(Activity activity) {
        // The click goes to the action button's inner view and not to the button itself. idle then
        // runs what the click posted.
        activity.findViewById(R.id.btn_submit).findViewById(com.galdedex.assistmanager.R.id.rly_button_view).performClick();
        idle();
    }

    // Waits until a fragment of the type is showing with its dialog created, and returns it. The
    // type must be a DialogFragment. If several match, the last one found wins.
    private static <T extends Fragment> T sheet(AppCompatActivity activity, Class<T> type) throws InterruptedException {
        // A one-slot array lets the lambda hand back the match.
        Object[] found = new Object[1];
        waitFor(type.getSimpleName(), () -> {
            for (Fragment fragment : allFragments(activity)) {
                if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null) {
                    found[0] = fragment;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    // Gathers the activity's fragments along with one level of their child fragments, which covers
    // sheets shown from inside a screen's fragment.
    private static List<Fragment> allFragments(AppCompatActivity activity) {
        List<Fragment> all = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            all.add(fragment);
            all.addAll(fragment.getChildFragmentManager().getFragments());
        }
        return all;
    }
}
