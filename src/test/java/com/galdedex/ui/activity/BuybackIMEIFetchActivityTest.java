/*
 * Drives the IMEI OCR flow end to end. setUp starts MainActivity and a React bridge holding
 * OAPackage's modules. Each test calls ChatBridge.openOCRflow with the expected IMEIs and a
 * callback that records its arguments in answers. Because Robolectric only records started
 * activities and services, the tests then build each launched screen and service by hand.
 * captureImeiScreen plays the grant, phone screen and capture service in the order the flow needs
 * them, and assertions read the recorded answers, JS events and started intents.
 */
package com.galdedex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.soloader.SoLoader;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.galdedex.R;
import com.galdedex.assistmanager.appconfig.OAConfig;
import com.galdedex.assistmanager.imeiflow.IMEICheckCustomFontActivity;
import com.galdedex.assistmanager.ui.imei_verificvation.IMEIManualCaptureFailureFragment;
import com.galdedex.assistmanager.ui.imei_verificvation.IMEIManualCaptureStepFragment;
import com.galdedex.newarchitecture.modules.OAPackage;
import com.galdedex.testsupport.MainActivityRun;
import com.galdedex.testsupport.ReactJsSide;
import com.galdedex.testsupport.ShadowNativeCollections;
import com.galdedex.testsupport.ShadowReadableNativeArray;
import com.galdedex.testsupport.ShadowReadableNativeMap;
import com.galdedex.testsupport.ShadowScreenCapture;
import com.galdedex.testsupport.ShadowTesseractTextRecognition;
import com.galdedex.testsupport.ShadowWritableNativeArray;
import com.galdedex.testsupport.ShadowWritableNativeMap;
import com.galdedex.ui.imei.ForegroundServiceAutoScreenCapture;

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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The IMEI OCR flow from the JavaScript request (OABridge.openOCRflow) to the answer its callback
 * gets. The phone's IMEI screen is a plain activity here; the screen capture and the text
 * recogniser are the stand-ins of testsupport (the latter runs tesseract on the captured image).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xhdpi", instrumentedPackages = "com.google.mlkit.vision.text", shadows = {ShadowNativeCollections.ShadowNativeMap.class, ShadowNativeCollections.ShadowNativeArray.class,
        ShadowReadableNativeMap.class, ShadowWritableNativeMap.class, ShadowReadableNativeArray.class, ShadowWritableNativeArray.class,
        ShadowTesseractTextRecognition.class, ShadowScreenCapture.ShadowProjectionManager.class,
        ShadowScreenCapture.ShadowProjection.class, ShadowScreenCapture.ShadowMirroredImageReader.class})
public class BuybackIMEIFetchActivityTest {

    // Both pass the Luhn check, so the first test expects both back as detected IMEIs; the second
    // test changes one digit of IMEI_1 so it fails.
    private static final String IMEI_1 = "356938035643809";
    private static final String IMEI_2 = "490154203237518";

    private Application app;
    private MainActivityRun main;
    private ReactJsSide js;
    private NativeModule chatBridge;
    // Each callback call adds its arguments as one plain list, so answers.get(0).get(0) is the
    // first argument of the first call.
    private final List<Object> answers = new ArrayList<>();

    /**
     * The phone's own IMEI screen (RadioInfo), which the flow opens and captures.
     */
    public static class PhoneImeiScreen extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(Color.WHITE);
            // Each line becomes its own black TextView on white, with padding between views, so
            // the drawn screen gives tesseract separate, high-contrast lines.
            for (String line : getIntent().getStringArrayExtra("lines")) {
                TextView text = new TextView(this);
                text.setText(line);
                text.setTextColor(Color.BLACK);
                text.setTextSize(18);
                text.setPadding(24, 24, 24, 0);
                layout.addView(text);
            }
            setContentView(layout);
        }
    }

    @BeforeClass
    public static void soLoaderInTestMode() {
        // Set once for the class, before any test builds React classes that go through SoLoader.
        SoLoader.setInTestMode();
    }

    @Before
    public void setUp() throws Exception {
        // The Cloud Vision fallback goes to a closed port on this machine.
        System.setProperty(OAConfig.VISION_URL_PROPERTY, "http://127.0.0.1:9/");
        app = RuntimeEnvironment.getApplication();
        // Granted up front so the flow's checks for these permissions pass.
        shadowOf(app).grantPermissions(Manifest.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION, Manifest.permission.READ_MEDIA_IMAGES);
        // The phone's IMEI screen, as the Settings app offers it.
        ComponentName radioInfo = new ComponentName("com.android.settings", "com.android.settings.RadioInfo");
        // ACTION_MAIN plus CATEGORY_DEVELOPMENT_PREFERENCE is what resolves to RadioInfo;
        // captureImeiScreen later asserts that component as the one launched.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_DEVELOPMENT_PREFERENCE);
        // The activity is registered first, because the package manager adds intent filters only
        // to activities it already knows.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(radioInfo);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(radioInfo, filter);
        // main comes first because ReactJsSide is built on its activity; createModules returns the
        // modules keyed by name.
        main = new MainActivityRun(new Intent());
        js = new ReactJsSide(main.activity);
        chatBridge = js.createModules(Collections.singletonList(new OAPackage())).get("ChatBridge");
        // What ML Kit's init provider does at a device's app start (Robolectric runs no provider).
        MlKitContext.initializeIfNeeded(app);
    }

    @After
    public void tearDown() {
        // One MainActivity, as in the app: the flow's singletons outlive a test.
        js.destroy();
        main.finish();
        // Cleared so later test classes do not inherit the closed-port Vision URL.
        System.clearProperty(OAConfig.VISION_URL_PROPERTY);
    }

    @Test
    public void openOCRflowCapturesThePhoneImeiScreenAndAnswersWithBothImeis() throws Exception {
        ActivityController<BuybackIMEIFetchActivity> screen = openOcrFlow(IMEI_1 + "," + IMEI_2);
        File screenshot = captureImeiScreen(screen, "IMEI (slot1): " + IMEI_1, "IMEI (slot2): " + IMEI_2);

        // Exactly one answer: a second callback call would show up here as a size of 2.
        assertEquals(1, answers.size());
        // The answer's first argument is the result map.
        Map<?, ?> result = (Map<?, ?>) ((List<?>) answers.get(0)).get(0);
        assertEquals(IMEI_1 + "," + IMEI_2, result.get("detectedIMEIs"));
        assertTrue(result.get("ocrText").toString(), result.get("ocrText").toString().contains("IMEI"));
        assertEquals(screenshot.getAbsolutePath(), result.get("screenshotPath"));
        assertTrue(screenshot.exists());
        // Having answered, the flow's screen finishes.
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void aScreenshotWithoutValidImeiLeadsToTheManualStepsAndThenTheFailureScreen() throws Exception {
        ActivityController<BuybackIMEIFetchActivity> screen = openOcrFlow(IMEI_1);
        // One digit misread: the Luhn check rejects it.
        File screenshot = captureImeiScreen(screen, "IMEI (slot1): 356938035643808");

        // Without a valid IMEI no answer is sent yet, and the screenshot is deleted.
        assertTrue(answers.isEmpty());
        assertFalse(screenshot.exists());
        BuybackIMEIFetchActivity activity = screen.get();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(IMEIManualCaptureStepFragment.class.getName()) != null);
        assertEquals(View.GONE, activity.findViewById(R.id.main_layout).getVisibility());

        // The tutorial over the steps: its pages are kept when the app is left, then it is closed.
        activity.findViewById(R.id.btn_tutorial).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Bundle state = new Bundle();
        // Saving state and writing it to a Parcel makes the test fail if anything the tutorial
        // stored cannot be parcelled, since writeToParcel throws on such values.
        screen.pause().stop().saveInstanceState(state);
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.recycle();
        screen.restart().start().resume();
        // The tutorial dialog must still be there after the stop and restart to be closed here.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Manual steps: Verify IMEI opens the dialer; back from it, the newest photo is read, and
        // this device has none.
        activity.findViewById(com.galdedex.assistmanager.R.id.rly_button_view).performClick();
        // The dial intent is only recorded, so the return from the dialer is played by stopping
        // and resuming the screen.
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());
        screen.pause().stop().restart().start().resume();
        // Three seconds lets the photo lookup and delayed posts finish before the failure fragment
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(IMEIManualCaptureFailureFragment.class.getName()));
        // The tutorial dialog, closed earlier, must not come back with the failure screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void closeAndBackGiveTheCallbackItsEmptyAnswer() throws Exception {
        ActivityController<BuybackIMEIFetchActivity> screen = openOcrFlow(IMEI_1);
        screen.get().findViewById(R.id.img_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
        // Close answers with a call that has no arguments.
        assertEquals(Collections.emptyList(), answers.get(0));
        assertTrue(screen.get().isFinishing());

        // Second flow in the same test: answers keeps growing, so the back-press answer is at
        // index 1.
        screen = openOcrFlow(IMEI_1);
        screen.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, answers.size());
        assertEquals(Collections.emptyList(), answers.get(1));
    }

    @Test
    public void withNotificationsOffTheNotificationScreenIsAskedForInstead() throws Exception {
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        callOpenOCRflow(IMEI_1);

        // No screen is started; the flow instead sends a single event to JavaScript.
        assertNull(shadowOf(main.activity).getNextStartedActivity());
        assertEquals(1, js.events.size());
        assertEquals("ShowNotificationPermissionScreen", js.events.get(0).name);
        Map<?, ?> payload = (Map<?, ?>) js.events.get(0).data;
        assertEquals(true, payload.get("status"));
        assertEquals("ABB", payload.get("flow"));
    }

    @Test
    public void aDeviceFontThatIsNotASystemFontGoesThroughTheCustomFontScreen() throws Exception {
        callOpenOCRflow(IMEI_1);
        Intent request = shadowOf(main.activity).getNextStartedActivity();
        // setup() runs the activity through create, start and resume.
        ActivityController<BuybackIMEIFetchActivity> screen = Robolectric.buildActivity(BuybackIMEIFetchActivity.class, request).setup();
        // The device draws text in a font of its own.
        ((TextView) screen.get().findViewById(R.id.txtview_font_demo)).setTypeface(ResourcesCompat.getFont(app, R.font.lato_regular));
        // Lets the main looper run the font check's posted work before the next started activity
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        Intent fontScreen = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(IMEICheckCustomFontActivity.class.getName(), fontScreen.getComponent().getClassName());
        assertTrue(screen.get().isFinishing());
        IMEICheckCustomFontActivity custom = Robolectric.buildActivity(IMEICheckCustomFontActivity.class, fontScreen).setup().get();
        custom.findViewById(com.galdedex.assistmanager.R.id.img_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
        // The custom-font screen's close answers with one empty string, unlike the main screen's
        // close, which answers with no arguments.
        assertEquals(Collections.singletonList(""), answers.get(0));
    }

    private void callOpenOCRflow(String memIMEIsText) throws Exception {
        // ReactJsSide.plain turns the native callback arguments into plain Java lists and maps for
        // the asserts.
        js.call(chatBridge, "openOCRflow", memIMEIsText, (Callback) args -> answers.add(ReactJsSide.plain(args)));
    }

    // Also checks that the launch targets BuybackIMEIFetchActivity with the same IMEI text. A
    // visible main_layout after 200 ms means the start screen is showing.
    private ActivityController<BuybackIMEIFetchActivity> openOcrFlow(String memIMEIsText) throws Exception {
        callOpenOCRflow(memIMEIsText);
        Intent request = shadowOf(main.activity).getNextStartedActivity();
        assertEquals(BuybackIMEIFetchActivity.class.getName(), request.getComponent().getClassName());
        assertEquals(memIMEIsText, request.getStringExtra("memIMEIsText"));
        ActivityController<BuybackIMEIFetchActivity> screen = Robolectric.buildActivity(BuybackIMEIFetchActivity.class, request).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.main_layout).getVisibility());
        return screen;
    }

    /**
     * Start capturing → the projection grant → the phone's IMEI screen opens and covers the flow's
     * screen → the capture service takes it → the flow's screen comes back (CLEAR_TOP) and reads it.
     * Returns the screenshot the service stored.
     */
    private File captureImeiScreen(ActivityController<BuybackIMEIFetchActivity> screen, String... lines) {
        BuybackIMEIFetchActivity activity = screen.get();
        // Start capture asks for the projection grant. RESULT_OK with an empty but non-null Intent
        // makes ShadowProjectionManager hand back a projection.
        activity.findViewById(com.galdedex.assistmanager.R.id.rly_button_view).performClick();
        Intent grantRequest = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(grantRequest, Activity.RESULT_OK, new Intent());
        // With the grant given, the flow launches RadioInfo for a result.
        Intent radioInfo = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.android.settings.RadioInfo", radioInfo.getComponent().getClassName());

        // PhoneImeiScreen stands in for RadioInfo; as the newest shown window, it is the one
        // drawScreen captures.
        ActivityController<PhoneImeiScreen> phoneScreen = Robolectric.buildActivity(PhoneImeiScreen.class,
                new Intent().putExtra("lines", lines)).setup();
        // The flow's screen is stopped, as a covered screen would be, before the capture service
        // start is looked up.
        screen.pause().stop();
        Intent serviceStart = shadowOf(app).getNextStartedService();
        assertEquals(ForegroundServiceAutoScreenCapture.class.getName(), serviceStart.getComponent().getClassName());
        // The recorded start is played by hand with start id 1, since Robolectric does not run
        // started services.
        Robolectric.buildService(ForegroundServiceAutoScreenCapture.class, serviceStart).create().startCommand(0, 1);
        // Two seconds lets the service capture, run OCR, store the screenshot and relaunch the
        // flow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent relaunch = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuybackIMEIFetchActivity.class.getName(), relaunch.getComponent().getClassName());
        // The default is true, so a missing extra fails the assertion just as a failed detection
        // would.
        assertFalse(relaunch.getBooleanExtra("isAutoDetectionFailed", true));
        File screenshot = new File(com.galdedex.assistmanager.imeiflow.ImeiUtils.getIMEIScreenShotPath());
        assertTrue(screenshot.exists());
        phoneScreen.pause().stop().destroy();
        // The relaunch reaches the running screen through newIntent, as CLEAR_TOP delivers it, and
        // the screen then resumes.
        screen.newIntent(relaunch).restart().start().resume();
        // One second lets the flow read the stored screenshot and answer before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screenshot;
    }
}
