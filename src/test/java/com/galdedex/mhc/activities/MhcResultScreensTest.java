/*
 * Robolectric screen tests for the completion and detailed result activities, built on the
 * MhcScreens helpers. Each test stores a selection of test ids with status keys (and, for the
 * detailed result, the matching results), starts an activity, and waits until its main layout is
 * shown. It then checks which fragment was chosen, the shown texts, a picture of the screen, and
 * the intent a button starts. The retry and "do it later" buttons are checked by reading back the
 * selected tests table, where the tests to run again must be reset to result_not_attempted.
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import com.facebook.soloader.SoLoader;
import com.galdedex.assistmanager.appconfig.OAConfig;
import com.galdedex.assistmanager.sharedpref.GaldeDexPreferences;
import com.galdedex.mhc.R;
import com.galdedex.mhc.fragments.MhcFlowBuyBackStatusFragment;
import com.galdedex.mhc.fragments.MhcFlowStatusFragment;
import com.galdedex.mhc.fragments.MhcFlowStatusSingleTestFragment;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcdb.dbentities.MhcTestEntity;
import com.galdedex.mhc.mhctestgenerator.MhcTestGenerator;
import com.galdedex.testsupport.ShadowNativeCollections;
import com.galdedex.testsupport.ShadowReadableNativeArray;
import com.galdedex.testsupport.ShadowReadableNativeMap;
import com.galdedex.testsupport.ShadowWritableNativeArray;
import com.galdedex.testsupport.ShadowWritableNativeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;
import java.util.Map;

/**
 * The result screens: the completion screen picks its fragment from the stored results, and the
 * detailed result lists them and starts a retry.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = {ShadowNativeCollections.ShadowNativeMap.class, ShadowNativeCollections.ShadowNativeArray.class,
        ShadowReadableNativeMap.class, ShadowWritableNativeMap.class,
        ShadowReadableNativeArray.class, ShadowWritableNativeArray.class})
public class MhcResultScreensTest {

    // Both fields are set again before each test, so no test sees another's application or
    // repository.
    private Application app;
    private MhcDataRepository repository;

    @BeforeClass
    public static void soLoaderInTestMode() {
        SoLoader.setInTestMode();
    }

    @Before
    public void emptyPhone() throws Exception {
        // The result upload goes to this machine, where nothing listens.
        System.setProperty(OAConfig.BASE_URL_PROPERTY, "http://127.0.0.1:9/");
        app = RuntimeEnvironment.getApplication();
        // MhcScreens.emptyPhone supplies the repository that every test stores into.
        repository = MhcScreens.emptyPhone(app);
        // Empty buyback data, so only the test that stores buyback data gets the buyback fragment.
        GaldeDexPreferences.getInstance().putString("buyback_data", "");
    }

    @After
    public void closeScreens() {
        // Screens are closed before the property is cleared, so none of them outlives the base URL
        // it was started with.
        MhcScreens.closeAll();
        System.clearProperty(OAConfig.BASE_URL_PROPERTY);
    }

    @Test
    public void completionScreenShowsTheBandOfAFullRun() throws Exception {
        Map<Integer, String> status = new HashMap<>();
        // Marking every catalogue test as passed gives the full run that should be rated
        // Excellent.
        for (MhcTestEntity test : new MhcTestGenerator().prepareAllMhcTests(app, null)) {
            status.put(test.getTestId(), "result_pass");
        }
        // selection builds the selected test rows for the given statuses, and storeSelection
        // writes them to the repository.
        MhcScreens.storeSelection(repository, selection(app, status));

        MhcFlowStatusActivity activity = start(new Intent(app, MhcFlowStatusActivity.class));
        View root = activity.getWindow().getDecorView();
        // Polls until the main layout exists and is shown, because the screen fills itself only
        // after reading the stored selection.
        waitFor("result", () -> activity.findViewById(R.id.rl_main) != null && activity.findViewById(R.id.rl_main).isShown());
        assertTrue(fragment(activity) instanceof MhcFlowStatusFragment);
        assertEquals("Excellent", text(root, R.id.mhc_test_status_title));
        assertEquals(app.getString(R.string.mhc_label_excellent_subtitle), text(root, R.id.mhc_test_status_msg));
        // The completion screen must have written one result row for each test in the status map.
        assertEquals(status.size(), onDbThread(() -> repository.getAppDatabase().mhcResultTestsDao().getAll()).size());
        picture(root, "mhc_status_full");

        // The click helper presses the inner view of the action button and idles, so the start of
        // the details screen is recorded before it is read.
        click(activity, R.id.btnViewDetails);
        assertEquals(MhcResultDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void completionScreenOfAPartRunOffersTheOtherGroups() throws Exception {
        Map<Integer, String> status = new HashMap<>();
        // Only two tests out of the whole catalogue, one passing and one failing: a partial run
        // rated Poor, which gets the single test fragment.
        status.put(1001, "result_pass");
        status.put(1011, "result_fail");
        MhcScreens.storeSelection(repository, selection(app, status));

        MhcFlowStatusActivity activity = start(new Intent(app, MhcFlowStatusActivity.class));
        View root = activity.getWindow().getDecorView();
        waitFor("result", () -> activity.findViewById(R.id.rl_main) != null && activity.findViewById(R.id.rl_main).isShown());
        assertTrue(fragment(activity) instanceof MhcFlowStatusSingleTestFragment);
        assertEquals("Poor", text(root, R.id.mhc_test_status_title));
        picture(root, "mhc_status_part");

        // "Do it later" must start the test manager with the clear-tests extra set.
        activity.findViewById(R.id.mhc_test_status_do_it_later).performClick();
        waitFor("test manager", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent manager = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestManagerActivity.class.getName(), manager.getComponent().getClassName());
        assertTrue(manager.getBooleanExtra("key_should_clear_tests", false));
        // Every selected test outside the status map is expected to be back at
        // result_not_attempted, so the manager offers the tests that were not run.
        for (MhcSelectedTestsEntity test : onDbThread(() -> repository.getAppDatabase().mhcSelectedTestsEntityDao().getAll())) {
            if (!status.containsKey(test.getTestId())) {
                assertEquals(test.getTestName(), "result_not_attempted", test.getTestStatusKey());
            }
        }
    }

    @Test
    public void completionScreenOfABuybackRunAnswersTheBuyback() throws Exception {
        // Buyback data with a question list makes the completion screen choose the buyback
        // fragment instead of a score screen.
        GaldeDexPreferences.getInstance().putString("buyback_data", "{\"data\":[{\"questionId\":\"Q_MULTITOUCH\"}]}");
        Map<Integer, String> status = new HashMap<>();
        status.put(1001, "result_pass");
        MhcScreens.storeSelection(repository, selection(app, status));

        MhcFlowStatusActivity activity = start(new Intent(app, MhcFlowStatusActivity.class));
        View root = activity.getWindow().getDecorView();
        waitFor("result", () -> activity.findViewById(R.id.rl_main) != null && activity.findViewById(R.id.rl_main).isShown());
        assertTrue(fragment(activity) instanceof MhcFlowBuyBackStatusFragment);
        assertNotNull(find(root, "Resale price is only a step away. Tell us a little more about your mobile."));
        picture(root, "mhc_status_buyback");
    }

    @Test
    public void detailedResultListsTheGroupsAndRetriesTheFailedTests() throws Exception {
        // Three passes, one fail and one skip, which the details screen is expected to rate as
        // Average.
        Map<Integer, String> status = new HashMap<>();
        status.put(1001, "result_pass");
        status.put(1011, "result_pass");
        status.put(1012, "result_fail");
        status.put(1013, "result_skipped");
        status.put(1014, "result_pass");
        MhcScreens.storeSelection(repository, selection(app, status));
        // Results are stored as well as the selection, because the details screen lists stored
        // results.
        MhcScreens.storeResults(repository, selection(app, status));

        MhcResultDetailsActivity activity = start(new Intent(app, MhcResultDetailsActivity.class));
        View root = activity.getWindow().getDecorView();
        // Waits for the group rows, since the list is filled only after the stored results are
        // read.
        waitFor("groups", () -> find(root, "Camera") != null);
        assertEquals("Detailed result", text(root, R.id.textview_title));
        assertEquals("Your mobile health is Average.", text(root, R.id.txt_top_strip_title));
        assertNotNull(find(root, "Touch"));
        assertNotNull(find(root, "Get a better score by testing remaining components."));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_sticky_view).getVisibility());

        ExpandableListView list = activity.findViewById(R.id.expandableListView);
        // Stays -1 if no group has the description "Camera", and then the wait for the camera
        // tests below cannot succeed.
        int camera = -1;
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            // Each group object is cast to ItemResultScreenModel to read its description; the last
            // matching index wins.
            if (list.getExpandableListAdapter().getGroup(i).toString().length() > 0
                    && "Camera".equals(((com.galdedex.mhc.mhcmodels.ItemResultScreenModel) list.getExpandableListAdapter().getGroup(i)).getDescription())) {
                camera = i;
            }
        }
        list.expandGroup(camera);
        // Child rows exist only after the group is expanded, so the test waits for one of them
        // before checking the others.
        waitFor("camera tests", () -> find(root, "Back Camera doesn't work.") != null);
        assertNotNull(find(root, "Flash was not tested."));
        picture(root, "mhc_details");

        // Retry must reset the failed test (1012) and the skipped test (1013) to
        // result_not_attempted, keep the passed ones as result_pass, and start the manager with
        // the clear-tests extra.
        click(activity, R.id.btn_retrytests);
        waitFor("test manager", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent manager = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestManagerActivity.class.getName(), manager.getComponent().getClassName());
        assertTrue(manager.getBooleanExtra("key_should_clear_tests", false));
        for (MhcSelectedTestsEntity test : onDbThread(() -> repository.getAppDatabase().mhcSelectedTestsEntityDao().getAll())) {
            if (test.getTestId() == 1012 || test.getTestId() == 1013) {
                assertEquals(test.getTestName(), "result_not_attempted", test.getTestStatusKey());
            } else if (status.containsKey(test.getTestId())) {
                assertEquals(test.getTestName(), "result_pass", test.getTestStatusKey());
            }
        }
    }

    // The fragment currently placed in the container the result activities use for their content.
    private static Fragment fragment(androidx.appcompat.app.AppCompatActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    // The click listener sits on the action button's inner rly_button_view, not on the outer id;
    // idle then lets the work the click posted run before the caller checks its effect.
    private static void click(android.app.Activity activity, int buttonId) {
        activity.findViewById(buttonId).findViewById(com.galdedex.assistmanager.R.id.rly_button_view).performClick();
        idle();
    }
}
