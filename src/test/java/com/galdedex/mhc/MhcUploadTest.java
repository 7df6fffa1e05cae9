/*
 * Checks how stored MHC results are uploaded: result rows are inserted into the repository,
 * preferences and session data supply the device and customer fields, and
 * PushMhcDataToServerSingleton posts them to a MockWebServer. The server's URL replaces the
 * gateway base URL through a system property. The first test compares the whole posted JSON body
 * with an expected object. The second stores a buyback quote and checks that, after the main post,
 * each camera result's storage reference is posted to the document upload path.
 */
package com.galdedex.mhc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import com.facebook.soloader.SoLoader;
import com.galdedex.assistmanager.appconfig.OAConfig;
import com.galdedex.assistmanager.managers.AppCacheManager;
import com.galdedex.assistmanager.networkmanager.newarch.retrofit.AssistNetworkManager;
import com.galdedex.assistmanager.sharedpref.GaldeDexPreferences;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcdb.dbentities.MhcResultTestsEntity;
import com.galdedex.mhc.mhcutils.MhcUtils;
import com.galdedex.mhc.mhcutils.PushMhcDataToServerSingleton;
import com.galdedex.mhc.mhcutils.RootUtil;
import com.galdedex.testsupport.ShadowNativeCollections;
import com.galdedex.testsupport.ShadowReadableNativeArray;
import com.galdedex.testsupport.ShadowReadableNativeMap;
import com.galdedex.testsupport.ShadowWritableNativeArray;
import com.galdedex.testsupport.ShadowWritableNativeMap;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowNativeCollections.ShadowNativeMap.class, ShadowNativeCollections.ShadowNativeArray.class,
        ShadowReadableNativeMap.class, ShadowWritableNativeMap.class,
        ShadowReadableNativeArray.class, ShadowWritableNativeArray.class})
public class MhcUploadTest {

    // Shared by both tests; the server answers and records requests in order, so each test must
    // enqueue and take exactly its own requests.
    private static MockWebServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        SoLoader.setInTestMode();
        server = new MockWebServer();
        server.start();
        // The property must be set before any gateway client is built, so it is set once here,
        // before the tests run.
        System.setProperty(OAConfig.BASE_URL_PROPERTY, server.url("/").toString());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // The property is cleared so that test classes running later do not point at a server that
        // has been shut down.
        System.clearProperty(OAConfig.BASE_URL_PROPERTY);
        server.shutdown();
    }

    @Before
    public void gatewayClientForThisServer() throws Exception {
        // The gateway client is built once per class loader; build it again for this server.
        ReflectionHelpers.setStaticField(AssistNetworkManager.class, "mobileApi", null);
    }

    // Builds a completed result row in group 107 with weight 1; the detail string is JSON whose
    // testResult, testRunningTime, testDate and storageReferenceId values are the ones the upload
    // reads.
    private static MhcResultTestsEntity result(int testId, String statusKey, String detail) {
        MhcResultTestsEntity entity = new MhcResultTestsEntity();
        entity.setTestId(testId);
        entity.setTestGroupId(107);
        entity.setTestGroupName("Others");
        entity.setTestGroupDesc("Wi-Fi, Bluetooth");
        entity.setTestGroupImgPrefix("ic_device_test");
        entity.setTestName("Test " + testId);
        entity.setTestWeight(1);
        entity.setTestDone(true);
        entity.setTestStatusKey(statusKey);
        entity.setTestcomponentdetail(detail);
        return entity;
    }

    @Test
    public void storedResultsArePostedToTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MhcDataRepository repository = MhcUtils.getMhcTestRepository(app);
        MhcDb.clear(repository);
        MhcDb.onDbThread(() -> {
            // Two results are stored, one passed and one skipped; the second has a running time
            // far above the accepted range.
            repository.getAppDatabase().mhcResultTestsDao().insertAll(Arrays.asList(
                    result(1071, "result_pass", "{\"testResult\":\"result_pass\",\"testRunningTime\":\"800\",\"testDate\":1700000001000}"),
                    result(1072, "result_skipped", "{\"testResult\":\"result_skipped\",\"testRunningTime\":\"2000000\",\"testDate\":1700000002000}")));
            return null;
        });
        // The three array entries become resolutionWidth, resolutionHeight and screenSize in the
        // posted Basic block, in that order.
        GaldeDexPreferences.getInstance().putString("device_screen_info", "[\"1080 px\",\"2400 px\",\"6.00 inches\"]");
        // Sent as totalTestTime; the start time on the next line is sent as mhcTimeStamp.
        GaldeDexPreferences.getInstance().putLong("total_mhc_time", 42000L);
        GaldeDexPreferences.getInstance().putLong("mhc_start_time", 1700000000000L);
        // The session supplies customerId and mobileNumber in the posted body.
        AppCacheManager.getInstance().saveSessionData(new JSONObject("{\"custId\":\"C-1\",\"mobileNumber\":\"9000000001\",\"token\":\"t-1\"}"));
        // One queued response answers the single main post.
        server.enqueue(new MockResponse().setBody("{\"status\":\"success\"}"));

        // The push is started inside onDbThread, the same helper that ran the inserts.
        MhcDb.onDbThread(() -> {
            PushMhcDataToServerSingleton.getInstance(app).executeMhcDataToServer();
            return null;
        });

        // Waits at most 10 s; a null request means no post arrived in time.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("POST", request.getMethod());
        assertEquals("/apigateway/buyback/mhc", request.getPath());
        // Fields that depend on the run environment (Build values, the ANDROID_ID setting, the
        // root check) are read at run time, so the comparison holds under any Robolectric
        // configuration. With one passed and one skipped result, each of weight 1, the expected
        // summary is status Skipped, score 0.5 and result Poor.
        JsonObject expected = JsonParser.parseString("{"
                + "\"deviceDetails\":{"
                + "\"Q_WIFI\":{\"testResult\":\"result_pass\",\"testDate\":1700000001000,\"testName\":\"wifi\",\"testTime\":800},"
                // A running time outside 0..1000000 ms is reported to analytics and sent as 0.
                + "\"Q_BLUETOOTH\":{\"testResult\":\"result_skipped\",\"testDate\":1700000002000,\"testName\":\"bluetooth\",\"testTime\":0}},"
                + "\"Basic\":{\"brand\":\"" + Build.BRAND + "\",\"model\":\"" + Build.MODEL + "\",\"systemOS\":\"Android\","
                + "\"osVersion\":\"" + Build.VERSION.RELEASE + "\",\"resolutionWidth\":\"1080 px\",\"resolutionHeight\":\"2400 px\","
                + "\"screenSize\":\"6.00 inches\",\"imeiSlot1\":\"\",\"imeiSlot2\":\"\",\"rooted\":" + RootUtil.isDeviceRooted() + ","
                + "\"mhcTestStatus\":\"Skipped\",\"customerId\":\"C-1\",\"mobileNumber\":\"9000000001\",\"resultScore\":0.5,"
                + "\"mhcTestResult\":\"Poor\",\"mhcTimeStamp\":1700000000000,"
                + "\"serialNo\":\"" + Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID) + "\","
                + "\"totalTestTime\":42000},"
                + "\"update\":false}").getAsJsonObject();
        // Both sides are parsed into Gson trees, so key order and whitespace in the posted body do
        // not affect the comparison.
        assertEquals(expected, JsonParser.parseString(request.getBody().readUtf8()));
    }

    @Test
    public void withABuybackQuoteTheCameraImagesAreLinkedToItAfterThePost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MhcDataRepository repository = MhcUtils.getMhcTestRepository(app);
        MhcDb.clear(repository);
        MhcDb.onDbThread(() -> {
            // Two passed results whose details carry storage references; these are the values the
            // document uploads must echo.
            repository.getAppDatabase().mhcResultTestsDao().insertAll(Arrays.asList(
                    result(1011, "result_pass", "{\"testResult\":\"result_pass\",\"storageReferenceId\":\"REF-F\"}"),
                    result(1012, "result_pass", "{\"testResult\":\"result_pass\",\"storageReferenceId\":\"REF-B\"}")));
            return null;
        });
        // The quoteId stored here must appear in every document upload body.
        GaldeDexPreferences.getInstance().putString("buyback_data", "{\"quoteId\":\"Q-7\"}");
        // Three responses are queued: one for the main post and one for each of the two document
        // uploads.
        server.enqueue(new MockResponse().setBody("{\"status\":\"success\"}"));
        server.enqueue(new MockResponse().setBody("{\"status\":\"success\"}"));
        server.enqueue(new MockResponse().setBody("{\"status\":\"success\"}"));

        MhcDb.onDbThread(() -> {
            PushMhcDataToServerSingleton.getInstance(app).executeMhcDataToServer();
            return null;
        });

        // The main post has to come first; the document uploads follow it.
        assertEquals("/apigateway/buyback/mhc", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        // Pairs of documentType and storageRefId, read two at a time by the loop below: the front
        // camera image first, then the back camera image.
        String[] expectedDocuments = {"FRONT_CAMERA_IMAGE", "REF-F", "BACK_CAMERA_IMAGE", "REF-B"};
        for (int i = 0; i < expectedDocuments.length; i += 2) {
            RecordedRequest document = null;
            // Polls up to 200 times at 50 ms each, about 10 s in all, idling the main looper
            // between polls so that work posted to it can run and send the next upload.
            for (int wait = 0; wait < 200 && document == null; wait++) {
                shadowOf(Looper.getMainLooper()).idle();
                document = server.takeRequest(50, TimeUnit.MILLISECONDS);
            }
            assertNotNull(document);
            assertEquals("/apigateway/buyback/api/v2/documents/upload", document.getPath());
            JsonObject body = JsonParser.parseString(document.getBody().readUtf8()).getAsJsonObject();
            assertEquals("Q-7", body.get("quoteId").getAsString());
            assertEquals(expectedDocuments[i], body.get("documentType").getAsString());
            assertEquals(expectedDocuments[i + 1], body.get("storageRefId").getAsString());
        }
    }
}
