package com.galdedex.assistmanager.baseui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.ToastUtils;
import com.galdedex.assistmanager.customviews.LoadingDialog;

/**
 * This Class is a base for all the fragments in the application and all the common method are placed in this class
 * Common methods related to the fragments and commonly used field related to fragments are placed here.
 */
public abstract class BaseFragment extends DialogFragment {

    /**
     * The only place subclasses build their view. onCreateView is final and returns this view
     * unchanged, and initLayout receives the same view.
     */
    protected abstract View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initLayout(View contentView);


    protected void onActivityForResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * It is a common method for starting the child fragments without back stack
     *
     * @param viewId   fragment container
     * @param fragment fragment that has to be started
     */
    protected final void addChildFragment(int viewId, Fragment fragment) {
        // Every transaction helper in this class does nothing when the fragment is not attached,
        // because getActivity() returns null after detach.
        if (isAdded())
            getChildFragmentManager().beginTransaction().add(viewId, fragment).commit();
    }

    /**
     * @param viewId   Container id to which fragment to be added
     * @param fragment fragment which has to be launched
     * @param tag      fragment identification
     */
    protected final void addChildFragment(int viewId, Fragment fragment, String tag) {
        if (isAdded())
            getChildFragmentManager().beginTransaction().add(viewId, fragment, tag).commit();
    }

    /**
     * It is a common method for starting the child fragments with back stack
     *
     * @param viewId   fragment container
     * @param fragment fragment that has to be started
     */
    protected final void addChildFragmentToBackStack(int viewId, Fragment fragment) {
        if (isAdded())
            getChildFragmentManager().beginTransaction().addToBackStack(null).add(viewId, fragment).commit();
    }

    /**
     * It is a common method for starting the fragments without back stack
     *
     * @param viewId   fragment container
     * @param fragment fragment that has to be started
     */
    protected final void addFragment(int viewId, Fragment fragment, String tag) {
        if (isAdded())
            getActivity().getSupportFragmentManager().beginTransaction().add(viewId, fragment, tag).commit();
    }

    /**
     * It is a common method for starting the fragments with back stack
     *
     * @param viewId   fragment container
     * @param fragment fragment that has to be started
     */
    protected final void addFragmentToBackStack(int viewId, Fragment fragment) {
        if (isAdded())
            getActivity().getSupportFragmentManager().beginTransaction().addToBackStack(null).add(viewId, fragment).commit();
    }

    /**
     * It replaces the fragment inside the activity container
     *
     * @param viewId   fragment container
     * @param fragment fragment that has to be created
     */
    protected final void replaceFragment(int viewId, Fragment fragment) {
        // The tag is the fragment's simple class name, so it can be found by that name. Two
        // instances of the same class share one tag.
        if (isAdded())
            getActivity().getSupportFragmentManager().beginTransaction().addToBackStack(null)
                    .replace(viewId, fragment, fragment.getClass().getSimpleName()).commit();
    }

    /**
     * Uses the child manager and names the back stack entry with the class name.
     * popBackStackImmediate below relies on such entry names matching fragment tags.
     */
    protected final void replaceFragmentFragmentManager(int viewId, Fragment fragment) {
        if (isAdded())
            getChildFragmentManager().beginTransaction().replace(viewId, fragment, fragment.getClass().getSimpleName())
                    .addToBackStack(fragment.getClass().getSimpleName()).commit();
    }

    /**
     * It replaces the fragment using the child fragment manager
     *
     * @param viewId   fragment container
     * @param fragment fragment that has to be created
     */
    protected final void replaceChildFragment(int viewId, Fragment fragment) {
        if (isAdded())
            getChildFragmentManager().beginTransaction().replace(viewId, fragment).commit();
    }

    /**
     * @param viewId   fragment container
     * @param fragment fragment that has to be created
     */
    protected final void replaceFragmentWithoutBackStack(int viewId, Fragment fragment) {
        // Uses commitAllowingStateLoss, unlike the helpers above, so it does not throw after state
        // is saved.
        if (isAdded())
            getActivity().getSupportFragmentManager().beginTransaction().replace(viewId, fragment).commitAllowingStateLoss();
    }

    /**
     * This method is used to pop the current fragment
     */
    public final void popBackStack() {
        // Does nothing when the activity back stack is empty; the activity is not finished.
        if (isAdded() && getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0)
            getActivity().getSupportFragmentManager().popBackStackImmediate();
    }

    /**
     * Launches the fragment from a Fragment
     */
    protected final void showFragment(BaseFragment dialogFragment) {
        // Reuses this fragment's own tag for the dialog it shows.
        if (isAdded()) showFragment(dialogFragment, getTag());
    }

    /**
     * Launches the fragment from a Fragment
     */
    protected final void showFragment(BaseFragment dialogFragment, String tag) {
        if (isAdded()) dialogFragment.show(getActivity().getSupportFragmentManager(), tag);
    }

    /**
     * to pop child fragment
     */
    public final void popBackStackChild() {
        // Pops the child stack first and falls back to the activity stack when the child stack is
        // empty.
        if (isAdded() && getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStackImmediate();
        } else {
            popBackStack();
        }
    }

    /**
     * method to pop fragment from the Activity
     */
    public final void popBackStackImmediate(FragmentManager fragmentManager) {
        // Removes the fragment whose tag equals the name of the top entry, using a new commit. The
        // back stack entry itself is not popped.
        if (isAdded() && fragmentManager.getBackStackEntryCount() > 0) {
            int fragmentCount = fragmentManager.getBackStackEntryCount();
            Fragment fragment = fragmentManager.findFragmentByTag(fragmentManager
                    .getBackStackEntryAt(fragmentCount - 1).getName());
            if (fragment != null) {
                fragmentManager.beginTransaction().remove(fragment).commit();
            }
        }
    }

    /**
     * Method to show the progress loader widget to the user
     */

    protected void showProgressLoader(String loaderText, boolean isCancelable, OaProgressDialog.ORIENTATION orientation) {
        // The loader is shown only while the fragment is attached.
        if (isAdded())
            LoadingDialog.showProgressLoading(getActivity(), null, loaderText, isCancelable);

    }

    protected final void showProgressLoader(boolean isCancelable) {
        showProgressLoader(null, isCancelable, OaProgressDialog.ORIENTATION.HORIZONTAL);
    }

    /**
     * Method to cancel the progress loader widget which is already shown.
     */
    protected void dismissProgressLoader() {
        // Not gated on isAdded, so it can be called after the fragment is detached.
        LoadingDialog.cancelLoadingDialog();

    }

    /**
     * Common method to display the alert dialog throughout the application
     */
    public final void showAlert(String heading, String message, String positiveText, String negativeText, ActionCallback actionCallback) {
        // A null negativeText leaves out the negative button. A null actionCallback makes both
        // buttons only dismiss the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(heading)
                .setMessage(message)
                .setPositiveButton(positiveText, (dialog, which) -> dismissAndNotifyPositive(actionCallback, dialog, which));
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (actionCallback != null) {
                        actionCallback.onNegativeBtnClick();
                    }
                }
            });
        }
        // The buttons exist only once the dialog is shown, so their colours are set after show().
        AlertDialog alert = builder.show();
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_2196f3));
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_c4c3d0));
    }

    /**
     * Returns the view supplied by getContentView.
     */
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getContentView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initLayout runs after the super call, with the view already attached to this fragment.
        initLayout(view);
    }


    private static void dismissAndNotifyPositive(ActionCallback actionCallback, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (actionCallback != null) {
            actionCallback.onPositiveBtnClick();
        }
    }

    /**
     * Opens an alert dialog for no internet.
     */
    protected void openNoInternetDialog(ActionCallback actionCallback) {
        showAlert(getResources().getString(R.string.no_internet), getResources().getString(R.string.no_internet_msg), getResources().getString(R.string.okay), null, actionCallback);
    }

    /**
     * Shows common technical error alert dialog.
     */
    protected void showTechnicalErrorDialog() {
        // No callback is given, so pressing OK only dismisses the dialog.
        showErrorAlert(getResources().getString(R.string.technical_error_msg), false, null);
    }

    /**
     * Shows common technical error alert dialog with retry option.
     */
    protected void showTechnicalErrorRetryDialog(ActionCallback actionCallback) {
        showErrorAlert(getResources().getString(R.string.technical_error_msg), true, actionCallback);
    }

    /**
     * Show custom error alert dialog with custom message
     */
    protected void showCustomErrorDialog(String customMessage) {
        showErrorAlert(customMessage, false, null);
    }

    /**
     * The title is always the technical error text. Retry mode adds a Cancel button that calls
     * onNegativeBtnClick.
     */
    private void showErrorAlert(String message, boolean showRetry, ActionCallback actionCallback) {
        String title;
        String positiveBtnText;
        String negativeBtnText;
        if (showRetry) {
            title = getResources().getString(R.string.technical_error);
            positiveBtnText = getResources().getString(R.string.retry);
            negativeBtnText = getResources().getString(R.string.cancel);
        } else {
            title = getResources().getString(R.string.technical_error);
            positiveBtnText = getResources().getString(R.string.okay);
            negativeBtnText = null;
        }
        showAlert(title, message, positiveBtnText, negativeBtnText, actionCallback);
    }

    protected boolean isShowing(BaseFragment dialog) {
        // False when there is no dialog, for example when the fragment is embedded instead of
        // shown as a dialog.
        if (dialog != null && dialog.getDialog() != null) {
            return dialog.getDialog().isShowing();
        }
        return false;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog != null) {
            // setLayout makes the dialog fill the screen. requestFeature must come before the
            // dialog's content is set, so it belongs here and not in a later callback.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    /**
     * Shows a toast message if the fragment is added.
     */
    public void showToast(String string) {
        if (isAdded())
            ToastUtils.showToast(getActivity(), string);

    }


    /**
     * Both methods must be implemented. Without a negative button, only onPositiveBtnClick can
     * fire.
     */
    public interface ActionCallback {
        void onPositiveBtnClick();

        void onNegativeBtnClick();


    }
}
