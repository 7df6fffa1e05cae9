/*
 * Base for activities: it picks the content view in onCreate, ties analytics to the start and stop
 * callbacks, and wraps common fragment, toast and loading-dialog calls. In onCreate a nonzero
 * layout id from getContentView wins, and zero falls back to the view from getReactContentView.
 * initLayout runs only after the content is set, so subclasses can look up their views there. Each
 * onStart turns on Google Analytics logging, initializes AnalyticsManager once with the
 * application context and starts tracking for this activity, and each onStop stops it.
 */
package com.galdedex.assistmanager.baseui;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galdedex.assistmanager.ToastUtils;
import com.galdedex.assistmanager.analytics.AnalyticsManager;
import com.galdedex.assistmanager.customviews.LoadingDialog;
import com.galdedex.assistmanager.helpers.GoogleAnalyticsHelper;

/**
 * Provides common methods and values for any activity specific requirements.
 * Make sure all activities extends this class.
 *
 */

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Common method for inflating a layout on all the child activities.
     */
    @LayoutRes
    protected abstract int getContentView();

    /**
     * Called once from onCreate, after the content view has been set.
     */
    protected abstract void initLayout();

    /**
     * Consulted only when getContentView returns 0.
     */
    protected abstract View getReactContentView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContentView is called twice here, so it must return the same id both times.
        if (getContentView() != 0) {
            setContentView(getContentView());
        } else {
            setContentView(getReactContentView());
        }
        initLayout();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalyticsHelper.getInstance().setLogEnabled(true);
        // Together with init's own flag, this means only the first onStart in the process does the
        // setup.
        if (!AnalyticsManager.getInstance().isInitialized())
            AnalyticsManager.getInstance().init(getApplicationContext());
        // Runs on every onStart, including when the activity returns from the background.
        AnalyticsManager.getInstance().startAnalytics(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsManager.getInstance().stopAnalytics(this);
    }

    /**
     * Runs pending transactions synchronously and pops the top entry; with an empty back stack
     * nothing is popped.
     */
    public final void popBackStack() {
        getSupportFragmentManager().popBackStackImmediate();
    }

    protected void replaceFragment(int containerViewId, Fragment fragment) {
        // addToBackStack lets Back undo the replace. commitAllowingStateLoss lets it run after
        // onSaveInstanceState, but then it can be lost if the activity is recreated.
        getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(containerViewId, fragment).commitAllowingStateLoss();
    }

    protected void replaceFragmentWithoutBackStack(int containerViewId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerViewId, fragment).commitAllowingStateLoss();
    }

    protected void addFragment(int containerViewId, Fragment fragment, String tag) {
        // Plain commit throws IllegalStateException if called after state is saved, unlike the
        // replace helpers.
        getSupportFragmentManager().beginTransaction().add(containerViewId, fragment, tag).commit();
    }

    protected void addFragmentToBackStack(int containerViewId, Fragment fragment) {
        // Uses plain commit as well, so it must be called before state is saved.
        getSupportFragmentManager().beginTransaction().addToBackStack(null).add(containerViewId, fragment)
                .commit();
    }

    protected Fragment getFragmentByTag(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * The tag lets getFragmentByTag find the dialog later.
     */
    protected final void showFragment(DialogFragment dialogFragment, String tag) {
        dialogFragment.show(getSupportFragmentManager(), tag);
    }

    /**
     * Shows a toast message from a string resource.
     */
    protected void showToast(@StringRes int resourceId) {
        ToastUtils.showToast(this, getString(resourceId));
    }

    /**
     * Toast message with string instead of int.
     */
    protected void showToast(String message) {
        ToastUtils.showToast(this, message);
    }

    // To show loading dialog
    protected void showLoadingDialog() {
        LoadingDialog.showLoadingDialog(this);
    }

    //To hide loading dialog
    protected void cancelLoadingDialog() {
        LoadingDialog.cancelLoadingDialog();

    }

    /**
     * Window features must be requested before content is added, so a subclass has to call this
     * before super.onCreate sets the content view.
     */
    public void requestFullScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    protected void clearBackStack() {
        // Popping after state is saved would throw, so the clear is skipped then. A null name with
        // POP_BACK_STACK_INCLUSIVE pops every entry.
        if(getSupportFragmentManager() != null && !getSupportFragmentManager().isStateSaved()){
         getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }
}
