/*
 * Abstract base for the health-check test fragments. Subclasses supply the content view and the
 * layout setup, and the permission helpers pass straight through to PermissionManager and
 * PermissionUiUtils. The settings bottom sheet gets this fragment as its not-now listener. Dialogs
 * created here fill the screen and have no title.
 */
package com.galdedex.mhc.fragments.testsgroupfragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.galdedex.assistmanager.baseui.BaseFragment;
import com.galdedex.assistmanager.interfaces.PermissionSettingsAlertNotNowCallbackListener;
import com.galdedex.assistmanager.managers.PermissionManager;
import com.galdedex.assistmanager.utils.PermissionUiUtils;

public abstract class MhcBaseFragment extends BaseFragment implements PermissionSettingsAlertNotNowCallbackListener {
  @Override protected abstract View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
  @Override protected abstract void initLayout(View viewGroup);

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  protected boolean hasPermission(Context context, String manifestPermission) {
    return PermissionManager.getInstance().hasPermission(context, manifestPermission);
  }

  protected void showPermissionSettingsBottomSheetAlert(Context context, String permissionId, String alertMsg, String key_from) {
    // This fragment is passed as the listener, so the sheet's not-now button lands in
    // notNowButtonClick, which subclasses such as GpsTestFragment override.
    PermissionUiUtils.showPermissionSettingsAlertBottomSheet(context, permissionId, this, alertMsg, true, key_from);
  }

  @Override public void notNowButtonClick() {
    //Intentionally blank - MHC Base Fragment
  }

  @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    if (dialog != null) {
      // The window is set to match its parent in both directions, the translucent status flag is
      // cleared, and the no-title feature is requested. Android requires requestFeature to be
      // called before content is added to the window.
      dialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
      dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }
    return dialog;
  }
}
