/*
 * Hosts PendencyFlowWebviewFragment as the only content of the screen, built from the
 * "pendencyURL" and "sr_id" extras, and shows the "title" extra in the toolbar. Activity results
 * are passed on to every attached fragment, so the fragment's onActivityResult can answer the
 * page's file chooser. Both the toolbar back button and the hardware back key go to the fragment's
 * onBackPress, which moves back through the WebView history or finishes this activity.
 */
package com.galdedex.assistmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.baseui.BaseActivity;

import java.util.List;

public class TimelineWebViewActivity extends BaseActivity {

    private PendencyFlowWebviewFragment webviewFragment;

    @Override
    protected int getContentView() {
        return R.layout.timeline_web_view_activity;
    }

    @Override
    protected View getReactContentView() {
        return null;
    }

    @Override
    protected void initLayout() {
        showWebviewFragment();
    }

    private void showWebviewFragment() {

        webviewFragment = PendencyFlowWebviewFragment.newInstance(getIntent().getStringExtra("pendencyURL"),
                getIntent().getStringExtra("sr_id"));
        // Not added to the back stack, so back handling relies only on onBackPress.
        replaceFragmentWithoutBackStack(R.id.fragment_container, webviewFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Results are delivered to every non-null fragment; the fragment checks the request codes
        // itself.
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timeline_web_view_activity);
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webviewFragment != null) webviewFragment.onBackPress();
            }
        });
        // The title view keeps its layout text when the extra is missing or empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            ((TextView) findViewById(R.id.textview_title)).setText(getIntent().getStringExtra("title"));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key on ACTION_DOWN and returns true, so the default finish never runs;
        // this needs showWebviewFragment to have already set webviewFragment.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            webviewFragment.onBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
