/*
 * Hosts a WebView for a pending-claim flow, loads either a given URL or a built login-redirect
 * URL, and closes the hosting activity when the page reaches a marker URL or posts a rejection
 * message. File chooser requests from the page are stored in filePathCallback and handed to
 * DocUploadPermissionManager, whose results come back through this fragment's listener methods or
 * through onActivityResult. Each stored callback must be answered exactly once and then cleared.
 * newInstance sets the arguments that onCreate reads, and getContentView must create the binding
 * before initLayout or any other method touches binding.
 */
package com.galdedex.assistmanager.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.appconfig.OAConfig;
import com.galdedex.assistmanager.customviews.GaldeDexDialogFragment;
import com.galdedex.assistmanager.databinding.FragmentPendencyFlowWebviewBinding;
import com.galdedex.assistmanager.interfaces.DocUploadBottomSheetCancelListener;
import com.galdedex.assistmanager.interfaces.DocUploadDetailsCallbackListener;
import com.galdedex.assistmanager.listeners.DialogFragmentClickListener;
import com.galdedex.assistmanager.managers.AppCacheManager;
import com.galdedex.assistmanager.managers.DocUploadPermissionManager;
import com.galdedex.assistmanager.masterbase.BaseFragment;
import com.galdedex.assistmanager.reacthelper.ReactEventUtils;
import com.galdedex.assistmanager.utils.logutil.OALog;

import org.json.JSONException;
import org.json.JSONObject;

public class PendencyFlowWebviewFragment extends BaseFragment implements DocUploadBottomSheetCancelListener, DocUploadDetailsCallbackListener {

    private static final String TAG = PendencyFlowWebviewFragment.class.getName();
    /**
     * Static, so the guard is shared by every instance of this fragment.
     */
    private static boolean fileChooserActive;

    private FragmentPendencyFlowWebviewBinding binding;
    private WebViewClient webViewClient;
    private String capturedFilePath;
    /**
     * The page's pending chooser callback; null once it has been answered.
     */
    private ValueCallback filePathCallback;
    private final String timelineMarker = "timeline";
    private final String redirectMarker = "redirectionType=draftReuploadSuccess";

    private String pendencyUrl;
    private String title;
    private String srId;

    public PendencyFlowWebviewFragment() {
        // Built in the constructor but only attached to the WebView in initLayout, so binding is
        // set by the time its callbacks run.
        webViewClient = new WebViewClient() {

            // Loads every navigation in this same WebView and returns true so the system does not
            // open it elsewhere.
            private boolean loadUrl(String strPath) {
                binding.webView.loadUrl(strPath);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return loadUrl(request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String strPath) {
                return loadUrl(strPath);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                OALog.i("WebView==URL", url);
                Activity activity = getActivity();
                // A finished URL containing either marker ends the flow by closing the hosting
                // activity; the null check covers a fragment that is already detached.
                if (url.contains(timelineMarker) || url.contains(redirectMarker)) {
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Shows a dialog with the untrusted-certificate text; both of its buttons call
                // handler.cancel.
                String dialogTag = "untrusted_certificate_dialog";
                GaldeDexDialogFragment dialogFragment = new GaldeDexDialogFragment();
                Bundle argBundle = new Bundle();
                argBundle.putString("dialog_title", getString(R.string.str_dialog_title_untrusted_certificate));
                argBundle.putString("dialog_description", getString(R.string.str_untrusted_certificate_msg));
                argBundle.putString("dialog_positive_button_text", getString(R.string.string_continue));
                argBundle.putString("dialog_negative_button_text", getString(R.string.cancel));
                dialogFragment.setArguments(argBundle);
                dialogFragment.setListener(new DialogFragmentClickListener() {
                    @Override
                    public void onNegativeButtonClick() {
                        handler.cancel();
                    }

                    @Override
                    public void onPositiveButtonClick() {
                        handler.cancel();
                    }
                });
                dialogFragment.show(getChildFragmentManager(), dialogTag);
            }
        };
    }

    public static PendencyFlowWebviewFragment newInstance(String pendencyUrl, String srId) {
        PendencyFlowWebviewFragment fragment = new PendencyFlowWebviewFragment();
        Bundle args = new Bundle();
        args.putString("pendencyURL", pendencyUrl);
        args.putString("sr_id", srId);
        fragment.setArguments(args);
        return fragment;
    }

    public void clearWebviewHistory() {
        if (binding.webView != null) {
            binding.webView.clearHistory();
            binding.webView.clearCache(true);
        }
    }

    @Override
    public void docDetailsWithCapturePath(String filePath) {
        // Adds a "file:" prefix, which ImageCompressor.compressImage strips again by cutting up to
        // the first '/'.
        this.capturedFilePath = "file:" + filePath;
    }

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pendency_flow_webview, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initLayout(View rootView) {
        binding.webView.setWebViewClient(webViewClient);
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

                // The flag is set and cleared within this call, so it only blocks a chooser
                // request that arrives while checkPermission is still running.
                if (!isFileChooserActive()) {
                    setFileChooserActive(true);
                    // Any earlier callback still waiting is answered with null before it is
                    // replaced, so no callback is left unanswered.
                    if (PendencyFlowWebviewFragment.this.filePathCallback != null) {
                        PendencyFlowWebviewFragment.this.filePathCallback.onReceiveValue(null);
                    }
                    PendencyFlowWebviewFragment.this.filePathCallback = filePathCallback;
                    DocUploadPermissionManager manager = DocUploadPermissionManager.getInstance();
                    // This fragment is passed as the listener, so cancellation arrives in
                    // onBottomSheetCancelled and a camera path arrives in
                    // docDetailsWithCapturePath.
                    manager.checkPermission(getActivity(), PendencyFlowWebviewFragment.this, PendencyFlowWebviewFragment.this,
                            PendencyFlowWebviewFragment.this, 212182L, binding.mainLayout, "");
                    setFileChooserActive(false);
                }
                // Returning true tells the WebView that this fragment will deliver the callback.
                return true;

            }

        });

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // Pages reach WebAppInterface.postMessage through window.ReactNativeWebView.
        binding.webView.addJavascriptInterface(new WebAppInterface(), "ReactNativeWebView");
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        String strURL = OAConfig.getBaseUrl1() + "apigateway/user-service/auth/loginRedirect?requestType=CLAIM_PENDENCY&subscriberNo="
                + srId + "&linkRefNo="
                + AppCacheManager.getInstance().getToken() + "&mediumCode=app";
        // Remote debugging of the page is enabled only when the app is a debuggable build.
        WebView.setWebContentsDebuggingEnabled((rootView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // A non-empty pendencyUrl from the arguments takes priority over the built login-redirect
        // URL.
        if (!TextUtils.isEmpty(pendencyUrl)) {
            binding.webView.loadUrl(pendencyUrl);
        } else {
            binding.webView.loadUrl(strURL);
        }
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        printLog("onClick onActivityResult selectedFileUri :: " + requestCode + "resultCode :: " + resultCode);
        // Stays null for any other request code or an empty capture path, and the callback then
        // receives null.
        Uri[] filePath = null;
        if (resultCode == Activity.RESULT_OK) {
            // 1002: file picked from storage
            if (requestCode == 1002) {
                if (!TextUtils.isEmpty(data.getDataString())) {
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        filePath = new Uri[]{Uri.parse(dataString)};
                    }

                } else {
                    showToast("Unable to access image path");
                }

            // 1001: image captured by the camera
            } else if (requestCode == 1001 && !TextUtils.isEmpty(capturedFilePath)) {
                // The camera path still holds the "file:" prefix here; compressImage returns a
                // plain path to the new JPEG, so the prefix is added back to make a file Uri.
                capturedFilePath = ImageCompressor.compressImage(getActivity(), capturedFilePath);
                capturedFilePath = "file:" + capturedFilePath;
                OALog.i("Image final path", capturedFilePath);
                filePath = new Uri[]{Uri.parse(capturedFilePath)};
            }
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(filePath);
            }

        } else {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
        }

        // Cleared on every path, so a later result or cancellation can't answer the same callback
        // twice.
        filePathCallback = null;
    }

    public void onBackPress() {
        // Steps back through the WebView's history first; only at its start are history and cache
        // cleared and the activity finished.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            clearWebviewHistory();
            getActivity().finish();
        }
    }

    @Override
    public void onBottomSheetCancelled(boolean isCancelled) {
        printLog("onBottomSheetCancelled onBottomSheetCancelled :: " + isCancelled);
        if (isCancelled) {
            // The null check skips a callback already answered and cleared by onActivityResult.
            if (filePathCallback == null) return;
            // Answers with an empty array rather than null when the user cancels the sheet.
            filePathCallback.onReceiveValue(new Uri[]{});
            filePathCallback = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pendencyUrl = getArguments().getString("pendencyURL");
            title = getArguments().getString("title");
            srId = getArguments().getString("sr_id");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void printLog(String strMsg) {
        OALog.d(TAG, "strMsg ::" + strMsg);
    }

    static boolean isFileChooserActive() {
        return fileChooserActive;
    }

    static void setFileChooserActive(boolean fileChooserActive) {
        PendencyFlowWebviewFragment.fileChooserActive = fileChooserActive;
    }

    private class WebAppInterface {
        @JavascriptInterface
        public void postMessage(final String strMsg) {
            // JavascriptInterface methods run on a WebView background thread, so handling is moved
            // to the UI thread.
            getActivity().runOnUiThread(() -> handleMessage(strMsg));
        }

        private void handleMessage(String strMsg) {
            JSONObject jsonObjectMsg;
            try {
                jsonObjectMsg = new JSONObject(strMsg);
                OALog.i("WebView callback", jsonObjectMsg.toString());
                // Only "Sr_Rejection_flow" is handled and other types are ignored; a missing
                // "tncDocId" is sent as an empty string by optString.
                switch (jsonObjectMsg.optString("type")) {
                    case "Sr_Rejection_flow":
                        getActivity().finish();
                        ReactEventUtils.sendReAppealRejectionEvent(jsonObjectMsg.optString("tncDocId"));
                        break;
                }
            } catch (JSONException e) {
                // Malformed JSON is only logged and the message is dropped.
                e.printStackTrace();
            }
        }
    }

}
