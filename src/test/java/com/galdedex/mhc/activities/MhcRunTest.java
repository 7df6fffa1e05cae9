/*
 * Drives whole MHC runs across activities by hand with Robolectric controllers. A ChatBridge call
 * made as JavaScript makes it starts StartMhcFlowActivity, whose submit leads, through the
 * permission screen if that appears, to TestManagerActivity. The test then loops: it takes each
 * TestExecutorActivity the manager starts, pauses and stops the manager, launches the test through
 * DeviceTests, and restarts the manager once the test finishes. The bridge's promise collects what
 * it resolves in a list, and MockWebServer records the result upload. tearDown closes the
 * controllers in the reverse of the order they were opened.
 */
package com.galdedex.mhc.activities;

import static com.galdedex.mhc.activities.MhcScreens.find;
import static com.galdedex.mhc.activities.MhcScreens.idle;
import static com.galdedex.mhc.activities.MhcScreens.selection;
import static com.galdedex.mhc.activities.MhcScreens.start;
import static com.galdedex.mhc.activities.MhcScreens.text;
import static com.galdedex.mhc.activities.MhcScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.nfc.NfcAdapter;
import android.os.BatteryManager;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.soloader.SoLoader;
import com.galdedex.assistmanager.appconfig.OAConfig;
import com.galdedex.assistmanager.customviews.GaldeDexActionButton;
import com.galdedex.assistmanager.networkmanager.newarch.retrofit.AssistNetworkManager;
import com.galdedex.assistmanager.sharedpref.GaldeDexPreferences;
import com.galdedex.mhc.R;
import com.galdedex.mhc.fragments.MhcFlowRetryFragment;
import com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests;
import com.galdedex.mhc.fragments.testsgroupfragments.hardware.ChargingTestFragment;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcdb.dbentities.MhcTestEntity;
import com.galdedex.mhc.mhctestgenerator.MhcTestGenerator;
import com.galdedex.newarchitecture.modules.OAPackage;
import com.galdedex.testsupport.MainActivityRun;
import com.galdedex.testsupport.ReactJsSide;
import com.galdedex.testsupport.ShadowAppsFlyer;
import com.galdedex.testsupport.ShadowNativeCollections;
import com.galdedex.testsupport.ShadowReadableNativeArray;
import com.galdedex.testsupport.ShadowReadableNativeMap;
import com.galdedex.testsupport.ShadowWritableNativeArray;
import com.galdedex.testsupport.ShadowWritableNativeMap;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * One whole mhc run, from the JavaScript's request through the tests to the answer its promise
 * gets: the buyback screen, the test manager running the tests one after another, the retry
 * screen, the result screen and the upload.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp", shadows = {ShadowNativeCollections.ShadowNativeMap.class, ShadowNativeCollections.ShadowNativeArray.class,
        ShadowReadableNativeMap.class, ShadowWritableNativeMap.class,
        ShadowReadableNativeArray.class, ShadowWritableNativeArray.class, ShadowAppsFlyer.class})
public class MhcRunTest {

    /** NFC (Location group) and the charging port (Ports group). */
    private static final String BUYBACK = "{\"data\":[{\"questionId\":\"Q_NFC\"},{\"questionId\":\"Q_CHARGINGPORT\"}]}";

    // Shared by the whole class; a test that triggers an upload must take that request, or the
    // next test's takeRequest would read it.
    private static MockWebServer server;
    private Application app;
    private MhcDataRepository repository;
    private MainActivityRun run;
    private ReactJsSide js;
    private NativeModule chatBridge;
    private ActivityController<TestManagerActivity> manager;
    // Collects everything the promise gets: the resolved value, or the string "rejected" for a
    // rejection, so size and content show exactly one answer.
    private final List<Object> resolved = new ArrayList<>();
    // The promise handed to the bridge; each callback appends its first argument, or the marker
    // string, to resolved.
    private final PromiseImpl promise = new PromiseImpl(args -> resolved.add(args[0]), args -> resolved.add("rejected"));

    @BeforeClass
    public static void startServer() throws Exception {
        SoLoader.setInTestMode();
        server = new MockWebServer();
        // Bound to the loopback address on a free port chosen by the system.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty(OAConfig.BASE_URL_PROPERTY, server.url("/").toString());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        System.clearProperty(OAConfig.BASE_URL_PROPERTY);
        server.shutdown();
    }

    @Before
    public void setUp() throws Exception {
        // Drops the cached gateway client so it is rebuilt against this class's server.
        ReflectionHelpers.setStaticField(AssistNetworkManager.class, "mobileApi", null);
        // DeviceTests.freshDatabase is called before the repository is taken for this test.
        DeviceTests.freshDatabase();
        app = RuntimeEnvironment.getApplication();
        repository = MhcScreens.emptyPhone(app);
        // The last test type and the buyback data are blanked so that values left by an earlier
        // test do not steer this run.
        GaldeDexPreferences.getInstance().putString("last_mhc_test_type", "");
        GaldeDexPreferences.getInstance().putString("buyback_data", "");
        // NFC on and a charger plugged in: both tests pass from these readings.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        // A sticky battery broadcast stays available to receivers registered later, so the
        // charging test reads "plugged in via USB" whenever it starts.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB));
    }

    @After
    public void tearDown() {
        MhcScreens.closeAll();
        if (manager != null) {
            // The manager is taken through its whole lifecycle down to destroy, so its receivers
            // and pending work do not reach the next test.
            manager.pause().stop().destroy();
        }
        if (js != null) {
            js.destroy();
        }
        if (run != null) {
            run.finish();
        }
    }

    @Test
    public void openMhcRunsTheTwoGroupsAndResolvesThePromiseWithTheResults() throws Exception {
        // One response for the result upload this run sends at its end.
        server.enqueue(new MockResponse().setBody("{\"status\":\"success\"}"));
        // With the two buyback questions the start screen shows "REMAINING TESTS"; its submit
        // leads to the test manager.
        TestManagerActivity testManager = fromJavaScript("openMHC", "REMAINING TESTS");

        List<Integer> ran = new ArrayList<>();
        // nextTest returns null once the manager starts something other than a test, which ends
        // the loop.
        for (ActivityController<TestExecutorActivity> test = nextTest(); test != null; test = nextTest()) {
            ran.add(test.getIntent().getIntExtra("key_mhc_test_id", 0));
            finishTest(test);
        }
        // Only the two tests that answer the buyback questions run, in this order: 1032 (NFC) and
        // then 1062 (charging port).
        assertEquals(Arrays.asList(1032, 1062), ran);
        assertTrue(testManager.isFinishing());

        resultIsSentAndContinueResolves(testManager, "result_pass");
        // The upload is sent after the result screen is reached; both buyback questions must carry
        // the passed result.
        RecordedRequest upload = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/apigateway/buyback/mhc", upload.getPath());
        JsonObject details = JsonParser.parseString(upload.getBody().readUtf8()).getAsJsonObject().getAsJsonObject("deviceDetails");
        assertEquals("result_pass", details.getAsJsonObject("Q_NFC").get("testResult").getAsString());
        assertEquals("result_pass", details.getAsJsonObject("Q_CHARGINGPORT").get("testResult").getAsString());
    }

    @Test
    public void aSensorsRunOnAPhoneWithACompassReachesTheResult() throws Exception {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS, true);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer must be added to the sensor manager so that the test can register a
        // listener and receive the events sent below.
        shadowOf(sensors).addSensor(accelerometer);
        // The Sensors group as this phone (an accelerometer and a compass) offers it.
        Map<Integer, String> status = new HashMap<>();
        for (MhcTestEntity test : new MhcTestGenerator().prepareAllMhcTests(app, null)) {
            // Only group 105 tests whose hardware counts as present are selected, each left at
            // result_not_attempted so the manager runs it.
            if (test.getTestGroupId() == 105 && test.isHardwarePresent()) {
                status.put(test.getTestId(), "result_not_attempted");
            }
        }
        MhcScreens.storeSelection(repository, selection(app, status));
        // The manager is started directly, without the JavaScript call, from the stored selection.
        manager = Robolectric.buildActivity(TestManagerActivity.class, new Intent(app, TestManagerActivity.class)).setup();

        ActivityController<TestExecutorActivity> test = nextTest();
        assertEquals(1051, test.getIntent().getIntExtra("key_mhc_test_id", 0));
        // Two accelerometer readings a second apart, with x moving from 0 to 30, are fed before
        // the test is expected to close itself.
        for (float x : new float[]{0f, 30f}) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{x, 0f, 9.8f}).build());
            DeviceTests.advance(1000);
        }
        finishTest(test);
        // Only 1051 runs; after it the manager starts the result screen instead of another test.
        assertNull(nextTest());
        assertEquals(MhcFlowStatusActivity.class.getName(), lastStarted.getComponent().getClassName());
    }

    @Test
    public void aFailedTestOffersRetryAndSkipMarksItSkippedAndTheResultLinkAnswers() throws Exception {
        // No charger: the charging port test gives up after 10 s.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, 0));
        // Queued for the upload the run sends after the result screen is reached.
        server.enqueue(new MockResponse().setBody("{\"status\":\"success\"}"));
        fromJavaScript("openMHC", "REMAINING TESTS");
        // The first test (NFC) passes from the readings set up before the test.
        finishTest(nextTest());

        ActivityController<TestExecutorActivity> test = nextTest();
        assertEquals(1062, test.getIntent().getIntExtra("key_mhc_test_id", 0));
        // After the failure the executor replaces the test fragment with the retry fragment.
        MhcFlowRetryFragment retry = retryScreen(test.get());
        assertNotNull(find(retry.requireView(), "Charging Port test failed"));

        // Retry runs the test again; it fails again, and this time it is left for later.
        retry.requireView().findViewById(R.id.btnViewDetails).findViewById(com.galdedex.assistmanager.R.id.rly_button_view).performClick();
        // Idling lets the retry click replace the retry fragment with the charging test again.
        idle();
        assertTrue(test.get().getSupportFragmentManager().findFragmentById(R.id.test_fragment_container) instanceof ChargingTestFragment);
        retry = retryScreen(test.get());
        retry.requireView().findViewById(R.id.mhc_test_status_do_it_later).performClick();
        // "Do it later" on the second failure closes the test, and its row is stored as
        // result_skipped.
        finishTest(test);
        assertEquals("result_skipped", DeviceTests.row(1062).getTestStatusKey());

        // Nothing is left: a Poor result with a skipped test, whose "Do it later" link answers.
        assertNull(nextTest());
        // A skipped test makes the run Poor; the result screen's "do it later" link must still
        // resolve the promise exactly once.
        resultScreen(R.string.mhc_label_poor_title).findViewById(R.id.mhc_test_status_do_it_later).performClick();
        idle();
        assertEquals(1, resolved.size());
        JsonObject answered = JsonParser.parseString((String) resolved.get(0)).getAsJsonObject();
        // Index 1 of data is the charging port question, the second entry in BUYBACK.
        assertEquals("result_skipped", answered.getAsJsonArray("data").get(1).getAsJsonObject().get("optionId").getAsString());
        // Takes the upload this run sends, so it does not stay queued on the shared server for the
        // next test.
        server.takeRequest(10, TimeUnit.SECONDS);
    }

    @Test
    public void checkMhcTakesRecentPassedResultsAsDoneAndAnswersWithThem() throws Exception {
        Map<Integer, String> status = new HashMap<>();
        status.put(1032, "result_pass");
        status.put(1062, "result_pass");
        // Stored passed results for both buyback tests, which checkMHC is expected to take as
        // already done.
        MhcScreens.storeResults(repository, selection(app, status));
        // With nothing left to run, the start screen's button reads "Complete Test" rather than
        // listing remaining tests.
        TestManagerActivity testManager = fromJavaScript("checkMHC", "Complete Test");

        // No test is left to run: the manager opens the result at once.
        assertNull(nextTest());
        resultIsSentAndContinueResolves(testManager, "result_pass");
    }

    // --- helpers

    /**
     * Calls the ChatBridge method as JavaScript does, follows MainActivity to the buyback screen,
     * waits for the given text on it and submits; returns the started test manager.
     */
    private TestManagerActivity fromJavaScript(String method, String shownText) throws Exception {
        run = new MainActivityRun(new Intent());
        js = new ReactJsSide(run.activity);
        chatBridge = js.createModules(Collections.singletonList(new OAPackage())).get("ChatBridge");
        // The module is looked up by its name, "ChatBridge", among those OAPackage creates, and
        // then called with the buyback JSON and the shared promise.
        js.call(chatBridge, method, BUYBACK, promise);

        Intent flow = shadowOf(run.activity).getNextStartedActivity();
        assertEquals(StartMhcFlowActivity.class.getName(), flow.getComponent().getClassName());
        // The bridge must open the start flow with the buyback type.
        assertEquals("buy_back", flow.getStringExtra("mhc_type"));
        StartMhcFlowActivity start = start(flow);
        View root = start.getWindow().getDecorView();
        // The given text may appear anywhere on the screen or only as the submit button's label,
        // so either counts.
        waitFor(shownText, () -> find(root, shownText) != null
                || start.findViewById(R.id.btn_submit) != null && shownText.equals(((GaldeDexActionButton) start.findViewById(R.id.btn_submit)).getText()));
        start.findViewById(R.id.btn_submit).findViewById(com.galdedex.assistmanager.R.id.rly_button_view).performClick();
        idle();
        Intent next = shadowOf(start).getNextStartedActivity();
        // The permission screen appears only on some runs; the "move_next" local broadcast makes
        // the start screen go on to the test manager.
        if (MHCPermissionActivity.class.getName().equals(next.getComponent().getClassName())) {
            LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("move_next"));
            waitFor("test manager", () -> shadowOf(start).peekNextStartedActivity() != null);
            next = shadowOf(start).getNextStartedActivity();
        }
        assertEquals(TestManagerActivity.class.getName(), next.getComponent().getClassName());
        // setup takes the manager through create, start and resume, so it begins starting tests at
        // once.
        manager = Robolectric.buildActivity(TestManagerActivity.class, next).setup();
        return manager.get();
    }

    // Set by nextTest on every call and read by the result screen helpers, so they must run after
    // the nextTest call that returned null.
    private Intent lastStarted;

    /**
     * The screen the test manager starts next: a started test (the manager stops behind it, as
     * it does on a phone), or null when it opened something else (kept in lastStarted).
     */
    private ActivityController<TestExecutorActivity> nextTest() throws InterruptedException {
        // Waits until the manager has started something; reading that intent consumes it, so each
        // started screen is seen once.
        waitFor("next screen", () -> shadowOf(manager.get()).peekNextStartedActivity() != null);
        lastStarted = shadowOf(manager.get()).getNextStartedActivity();
        if (!TestExecutorActivity.class.getName().equals(lastStarted.getComponent().getClassName())) {
            return null;
        }
        // The manager is paused and stopped before the test is launched, as it would be behind a
        // new activity on a phone.
        manager.pause().stop();
        return DeviceTests.launch(lastStarted.getIntExtra("key_mhc_test_id", 0));
    }

    /** Waits until the test closes its screen, then brings the manager back. */
    private void finishTest(ActivityController<TestExecutorActivity> test) throws InterruptedException {
        waitFor("test finished", () -> test.get().isFinishing());
        // Advancing by zero runs the work that is already due before the test is torn down.
        DeviceTests.advance(0);
        test.pause().stop().destroy();
        // Restarting and resuming the manager is what makes it start the next test or the result
        // screen.
        manager.restart().resume();
    }

    private static MhcFlowRetryFragment retryScreen(TestExecutorActivity activity) throws InterruptedException {
        // Waits until the executor's container holds the retry fragment, then runs work that is
        // already due so its view is complete.
        waitFor("retry screen", () -> activity.getSupportFragmentManager().findFragmentById(R.id.test_fragment_container) instanceof MhcFlowRetryFragment);
        DeviceTests.advance(0);
        return (MhcFlowRetryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.test_fragment_container);
    }

    /** The result screen the manager opened, once it shows the given title. */
    private MhcFlowStatusActivity resultScreen(int title) throws Exception {
        // Only valid after nextTest returned null because the manager opened the result activity.
        assertEquals(MhcFlowStatusActivity.class.getName(), lastStarted.getComponent().getClassName());
        MhcFlowStatusActivity result = start(lastStarted);
        waitFor("result", () -> result.findViewById(R.id.rl_main) != null && result.findViewById(R.id.rl_main).isShown());
        assertEquals(app.getString(title), text(result.getWindow().getDecorView(), R.id.mhc_test_status_title));
        return result;
    }

    /** The result screen the manager opened: its score, then Continue answers the promise. */
    private void resultIsSentAndContinueResolves(Activity testManager, String answer) throws Exception {
        assertTrue(testManager.isFinishing());
        // This helper always expects the Excellent title, so it fits only runs where every test
        // passed.
        MhcFlowStatusActivity result = resultScreen(R.string.mhc_label_excellent_title);

        result.findViewById(R.id.btnViewDetails).findViewById(com.galdedex.assistmanager.R.id.rly_button_view).performClick();
        idle();
        assertEquals(1, resolved.size());
        JsonObject answered = JsonParser.parseString((String) resolved.get(0)).getAsJsonObject();
        assertEquals("MHC", answered.get("questionType").getAsString());
        // With every test passed the score is expected as the string "1.0".
        assertEquals("1.0", answered.get("mhcScore").getAsString());
        // The answer holds each buyback question with the given result, followed by Q_ROOT with
        // OPT-NO; the list is compared as parsed JSON.
        assertEquals(JsonParser.parseString("[{\"questionId\":\"Q_NFC\",\"optionId\":\"" + answer + "\"},"
                        + "{\"questionId\":\"Q_CHARGINGPORT\",\"optionId\":\"" + answer + "\"},"
                        + "{\"questionId\":\"Q_ROOT\",\"optionId\":\"OPT-NO\"}]"),
                answered.get("data"));
        // Continue resolves the promise and closes the result screen.
        assertTrue(result.isFinishing());
    }
}
