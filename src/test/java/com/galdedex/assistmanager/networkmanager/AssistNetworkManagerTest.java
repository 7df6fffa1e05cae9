/*
 * Runs AssistNetworkManager's Retrofit clients against a local MockWebServer to check what
 * actually goes out on the wire. Setup points the base URL system property at the server and
 * clears the cached static client before init, so every test gets a client bound to its own port;
 * teardown undoes both. The gateway test checks the method, path, body, the SHA-256 checksum
 * header and the headers taken from AppCacheManager. The offline test checks that a missing
 * network fails the call before any request, and the CDN test checks the per-path Content-Type
 * handling.
 */
package com.galdedex.assistmanager.networkmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.facebook.soloader.SoLoader;
import com.galdedex.assistmanager.appconfig.OAConfig;
import com.galdedex.assistmanager.managers.AppCacheManager;
import com.galdedex.assistmanager.model.buyback.UpdateBuybackDocRequest;
import com.galdedex.assistmanager.model.buyback.UpdateBuybackDocResponse;
import com.galdedex.assistmanager.networkmanager.newarch.exception.NoConnectivityException;
import com.galdedex.assistmanager.networkmanager.newarch.retrofit.AssistNetworkManager;
import com.galdedex.assistmanager.networkmanager.utils.NetworkUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class AssistNetworkManagerTest {

    @BeforeClass
    public static void noNativeLoading() {
        SoLoader.setInTestMode();
    }

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Port 0 makes the server pick a free port, so server.url("/") carries the real port
        // number.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // Set before init so the client that init builds uses this server as its base URL.
        System.setProperty(OAConfig.BASE_URL_PROPERTY, server.url("/").toString());
        // The client is built once per process; this test builds it against its own server.
        ReflectionHelpers.setStaticField(AssistNetworkManager.class, "mobileApi", null);
        AssistNetworkManager.init(RuntimeEnvironment.getApplication());
        // These values are expected back later as the apkVersion and Authorization headers.
        AppCacheManager.getInstance().setAPKVersion("15.24");
        AppCacheManager.getInstance().saveSessionData(new JSONObject().put("token", "session-token"));
    }

    @After
    public void tearDown() throws Exception {
        // Undoing both settings keeps later tests from picking up this server's URL or a client
        // bound to it.
        System.clearProperty(OAConfig.BASE_URL_PROPERTY);
        ReflectionHelpers.setStaticField(AssistNetworkManager.class, "mobileApi", null);
        server.shutdown();
    }

    @Test
    public void gatewayCallsReachTheServerWithTheAppHeadersAndBodyChecksum() throws Exception {
        // A canned success body that the client parses into UpdateBuybackDocResponse.
        server.enqueue(new MockResponse().setBody("{\"status\":\"success\",\"statusCode\":\"200\",\"message\":\"saved\"}"));
        UpdateBuybackDocRequest request = new UpdateBuybackDocRequest();
        request.setQuoteId("Q-1");
        request.setDocumentType("IMEI_SCREENSHOT");

        // blockingFirst waits for the single emission; the two boolean flags are passed as true
        // and false.
        UpdateBuybackDocResponse response = AssistNetworkManager.getApiGatewayClient()
                .updateBuybackDocument(request, true, false).blockingFirst();

        assertEquals("success", response.getStatus());
        RecordedRequest recorded = server.takeRequest();
        assertEquals("POST", recorded.getMethod());
        assertEquals("/apigateway/buyback/api/v2/documents/upload", recorded.getPath());
        // The body buffer can be read only once, so it is kept as a string for both the JSON and
        // checksum checks.
        String body = recorded.getBody().readUtf8();
        assertEquals(new JSONObject(body).getString("quoteId"), "Q-1");
        // The checksum must be the SHA-256 of the exact body bytes sent, so any change to
        // serialization has to keep the hash taken over the final body.
        assertEquals(NetworkUtils.getSha256String(body), recorded.getHeader("checksum"));
        assertEquals("15.24", recorded.getHeader("apkVersion"));
        assertEquals("mobileApp", recorded.getHeader("App-Id"));
        assertEquals("session-token", recorded.getHeader("Authorization"));
        assertTrue(recorded.getHeader("Content-Type").startsWith("application/json"));
        assertNull(recorded.getHeader("userCreds"));
    }

    @Test
    public void withoutANetworkTheCallFailsBeforeReachingTheServer() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to any code that asks
        // ConnectivityManager.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        // test() subscribes without blocking, and awaitDone caps the wait at ten seconds; the
        // error must be a NoConnectivityException with exactly this message.
        AssistNetworkManager.getApiGatewayClient()
                .updateBuybackDocument(new UpdateBuybackDocRequest(), true, false)
                .test()
                .awaitDone(10, TimeUnit.SECONDS)
                .assertError(error -> error instanceof NoConnectivityException
                        && "Network error. Please try again.".equals(error.getMessage()));
        // A request count of zero shows the connectivity check fails the call before any HTTP
        // request is sent.
        assertEquals(0, server.getRequestCount());
    }

    /** Portal calls: the docs page is asked for as html, the payment redirect goes out untouched. */
    @Test
    public void portalCallsAskForTheDocsPageAsHtmlAndLeaveThePaymentRedirectAlone() throws Exception {
        // cdnApi is cached apart from mobileApi, so it is cleared here to build the CDN client
        // against this test's server.
        ReflectionHelpers.setStaticField(AssistNetworkManager.class, "cdnApi", null);
        // MockWebServer serves queued responses first in, first out, so these match the two calls
        // in order.
        server.enqueue(new MockResponse().setBody("<html></html>"));
        server.enqueue(new MockResponse().setBody("ok"));

        AssistNetworkManager.getCDNClient().expandShortenUrl("OASYS/getDocsToUpload").blockingFirst();
        AssistNetworkManager.getCDNClient().expandShortenUrl("api/customer/paymentRedirect?redirectCode=1").blockingFirst();

        RecordedRequest docs = server.takeRequest();
        assertEquals("/OASYS/getDocsToUpload", docs.getPath());
        // Only the docs path is sent as text/html; the redirect call carries neither Content-Type
        // nor App-Id.
        assertEquals("text/html;charset=utf-8", docs.getHeader("Content-Type"));
        RecordedRequest redirect = server.takeRequest();
        assertEquals("/api/customer/paymentRedirect?redirectCode=1", redirect.getPath());
        assertNull(redirect.getHeader("Content-Type"));
        assertNull(redirect.getHeader("App-Id"));
        // Cleared again so later tests cannot reuse a CDN client bound to this server.
        ReflectionHelpers.setStaticField(AssistNetworkManager.class, "cdnApi", null);
    }
}
