/*
 * Runs TimelineWebViewActivity under Robolectric with a pendency URL, an SR id and a title, then
 * drives its WebView callbacks directly through Robolectric's WebView shadow. The tests check the
 * loaded URL and title, which finished pages close the activity, and the JavaScript bridge's
 * rejection message. They also follow the file chooser from the upload bottom sheet through the
 * document picker back to the page's callback. start idles the main looper each time, so anything
 * the activity posts during setup has run before a test looks at it.
 */
package com.galdedex.assistmanager.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.ui.fragments.DocUploadBottomSheetFragment;
import com.galdedex.testsupport.ShadowNativeCollections;
import com.galdedex.testsupport.ShadowReadableNativeArray;
import com.galdedex.testsupport.ShadowReadableNativeMap;
import com.galdedex.testsupport.ShadowWritableNativeArray;
import com.galdedex.testsupport.ShadowWritableNativeMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowNativeCollections.ShadowNativeMap.class, ShadowNativeCollections.ShadowNativeArray.class,
        ShadowReadableNativeMap.class, ShadowWritableNativeMap.class,
        ShadowReadableNativeArray.class, ShadowWritableNativeArray.class})
public class TimelineWebViewActivityTest {

    // The URL holds sr=SR7, which matches the sr_id extra; the timeline URL used later carries the
    // same SR.
    private static final String PENDENCY_URL = "http://127.0.0.1/claims/pendency?sr=SR7";

    @BeforeClass
    public static void noNativeLoading() {
        SoLoader.setInTestMode();
    }

    private TimelineWebViewActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimelineWebViewActivity.class)
                .putExtra("pendencyURL", PENDENCY_URL)
                .putExtra("sr_id", "SR7")
                .putExtra("title", "Claim documents");
        TimelineWebViewActivity activity = Robolectric.buildActivity(TimelineWebViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void loadsThePendencyPageUnderItsTitleAndClosesWhenThePageIsDone() throws Exception {
        TimelineWebViewActivity activity = start();
        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals(PENDENCY_URL, shadowOf(webView).getLastLoadedUrl());
        assertEquals("Claim documents", ((TextView) activity.findViewById(R.id.textview_title)).getText().toString());

        // Finishing a page that is not the timeline leaves the activity open, while the timeline
        // page for the same SR closes it.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://127.0.0.1/claims/details");
        assertFalse(activity.isFinishing());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://127.0.0.1/claims/timeline?sr=SR7");
        assertTrue(activity.isFinishing());

        // A second activity is started because the first one is already finishing.
        TimelineWebViewActivity second = start();
        WebView secondWebView = second.findViewById(R.id.web_view);
        // The bridge object is registered under ReactNativeWebView. Its postMessage is called by
        // reflection, as the page's script would call it, because only its Object type is visible
        // here.
        Object pageBridge = shadowOf(secondWebView).getJavascriptInterface("ReactNativeWebView");
        pageBridge.getClass().getMethod("postMessage", String.class)
                .invoke(pageBridge, "{\"type\":\"Sr_Rejection_flow\",\"tncDocId\":\"DOC-1\"}");
        assertTrue(second.isFinishing());
    }

    @Test
    public void thePagesFileChooserGetsTheDocumentPickedFromTheUploadSheet() {
        Application application = RuntimeEnvironment.getApplication();
        // Permissions are granted first, so the chooser path is tested with access already
        // allowed.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        TimelineWebViewActivity activity = start();
        WebView webView = activity.findViewById(R.id.web_view);

        List<Uri[]> chosen = new ArrayList<>();
        // Returning true tells WebView that the app took the callback and will answer it;
        // chosen::add collects whatever array it is given.
        assertTrue(shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, chosen::add, null));
        shadowOf(Looper.getMainLooper()).idle();

        DocUploadBottomSheetFragment sheet = (DocUploadBottomSheetFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("BottomSheetFragment_Doc_Upload");
        assertNotNull(sheet);
        // The gallery row starts the document picker for a result.
        sheet.getDialog().findViewById(R.id.wrapper_upload_gallery).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        // receiveResult below is routed by this request code, so the picked document reaches the
        // chooser callback.
        assertEquals(1002, picker.requestCode);
        Uri document = Uri.parse("content://com.example.documents/document/42");
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(document));
        // The page's callback gets exactly one array, holding the picked URI.
        assertArrayEquals(new Uri[]{document}, chosen.get(0));
    }

    /** Pulling the upload sheet open keeps it on screen, so gallery or camera can still be picked. */
    @Test
    public void theUploadSheetStaysOpenWhenExpanded() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        TimelineWebViewActivity activity = start();
        WebView webView = activity.findViewById(R.id.web_view);
        assertTrue(shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, uris -> { }, null));
        shadowOf(Looper.getMainLooper()).idle();

        DocUploadBottomSheetFragment sheet = (DocUploadBottomSheetFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("BottomSheetFragment_Doc_Upload");
        ((BottomSheetDialog) sheet.getDialog()).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        shadowOf(Looper.getMainLooper()).idle();

        // isAdded and isShowing together show that the fragment was neither dismissed nor removed.
        assertTrue("the sheet closed when expanded", sheet.isAdded());
        assertTrue(sheet.getDialog().isShowing());
    }
}
