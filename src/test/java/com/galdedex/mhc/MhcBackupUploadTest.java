/*
 * Checks that mobile health check results posted while offline are handed to a WorkManager job
 * instead, and that the job posts them once a network is up. A MockWebServer started once per
 * class stands in for the gateway, and its URL is passed in through a system property. The test
 * stores one selected test, marks the network as down and triggers the post. It polls WorkManager
 * until the job is queued. Then it marks the network as up and runs the worker's doWork directly,
 * checking the request that reaches the server.
 */
package com.galdedex.mhc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.startup.InitializationProvider;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.facebook.soloader.SoLoader;
import com.galdedex.assistmanager.appconfig.OAConfig;
import com.galdedex.assistmanager.networkmanager.newarch.retrofit.AssistNetworkManager;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcutils.MhcUtils;
import com.galdedex.mhc.mhcutils.PostMhcDataWorkerService;
import com.galdedex.mhc.mhcutils.PushMhcDataToServerSingleton;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class MhcBackupUploadTest {

    /**
     * Shared by the class. Its URL must be in the base-URL property before the network client is
     * built.
     */
    private static MockWebServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        SoLoader.setInTestMode();
        server = new MockWebServer();
        server.start();
        // OAConfig reads the gateway base URL from this property, so requests go to the mock
        // server.
        System.setProperty(OAConfig.BASE_URL_PROPERTY, server.url("/").toString());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // Cleared so later test classes do not point at a server that is shut down.
        System.clearProperty(OAConfig.BASE_URL_PROPERTY);
        server.shutdown();
    }

    private static void setConnected(ConnectivityManager cm, boolean connected) {
        // Builds a Wi-Fi NetworkInfo whose state and detailed state both follow connected. It
        // becomes the active network the app sees.
        NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, state));
    }

    @Test
    public void anOfflinePostIsLeftToTheBackupWorkerWhichPostsOnceConnected() throws Exception {
        // The gateway client is built once per class loader; build it again for this server.
        ReflectionHelpers.setStaticField(AssistNetworkManager.class, "mobileApi", null);
        // The static client is cleared on the line above, so the next request rebuilds it against
        // this server's URL.
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric starts no content provider by itself: start the one that sets up WorkManager.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.galdedex.androidx-startup");
        MhcDataRepository repository = MhcUtils.getMhcTestRepository(app);
        // Leftover rows from earlier tests would change what gets posted.
        MhcDb.clear(repository);
        MhcDb.onDbThread(() -> {
            repository.getAppDatabase().mhcSelectedTestsEntityDao().insertAll(
                    Collections.singletonList(MhcDb.selectedTest(1071, 0, "result_pass")));
            return null;
        });
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline before the post, so the post is deferred to the worker.
        setConnected(cm, false);

        MhcDb.onDbThread(() -> {
            PushMhcDataToServerSingleton.getInstance(app).executeMhcDataToServer();
            return null;
        });
        List<WorkInfo> queued = Collections.emptyList();
        // Polls up to 200 times at 50 ms, about ten seconds, while idling the main looper, until a
        // job tagged with the worker's class name appears.
        for (int i = 0; i < 200 && queued.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            queued = WorkManager.getInstance(app).getWorkInfosByTag(PostMhcDataWorkerService.class.getName()).get();
            Thread.sleep(50);
        }
        assertEquals(1, queued.size());
        assertEquals(WorkInfo.State.ENQUEUED, queued.get(0).getState());
        // Waits 100 ms and expects nothing, since no request may go out while offline.
        assertNull(server.takeRequest(100, TimeUnit.MILLISECONDS));

        // Once connected, the worker WorkManager runs posts the stored results.
        setConnected(cm, true);
        // Queued before doWork, so the worker's request gets a success body.
        server.enqueue(new MockResponse().setBody("{\"status\":\"success\"}"));
        // Uses the queued job's id. The worker is built by hand and run directly instead of
        // waiting for WorkManager to schedule it.
        WorkerParameters parameters = new WorkerParameters(queued.get(0).getId(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(), null, null, null, null);
        // Runs on the database thread because the worker reads stored rows, which Room refuses to
        // do on the main thread.
        ListenableWorker.Result result = MhcDb.onDbThread(() -> new PostMhcDataWorkerService(app, parameters).doWork());
        assertEquals(ListenableWorker.Result.success(), result);
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(request);
        // The stored results go to this gateway path.
        assertEquals("/apigateway/buyback/mhc", request.getPath());
    }
}
