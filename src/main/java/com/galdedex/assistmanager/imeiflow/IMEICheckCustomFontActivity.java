/*
 * Shows a screen with a close icon and an action button; either one, or the back key, finishes the
 * screen, and the action button first opens the system display settings. When the screen is
 * started with the isFromBuyBack extra set to true, each of these exits posts
 * IMEI_RECEIVED_FROM_OCR_FLOW with an empty payload on the shared live action, so any observer of
 * it can resume its IMEI step.
 */
package com.galdedex.assistmanager.imeiflow;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.databinding.DataBindingUtil;

import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.databinding.FdActivityCustomFontBinding;
import com.galdedex.assistmanager.liveactions.broadcastEvents.BroadcastAction;
import com.galdedex.assistmanager.liveactions.broadcastEvents.BroadcastActionSingleton;
import com.galdedex.assistmanager.liveactions.broadcastEvents.BroadcastEvents;
import com.galdedex.assistmanager.ui.masterbase.FDIMasterActivity;

@MainThread
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class IMEICheckCustomFontActivity extends FDIMasterActivity {

  private FdActivityCustomFontBinding binding;

  @Override
  protected View getContentView() {
    // initLayout reads binding, so it depends on this method having run first; otherwise it would
    // dereference a null field.
    binding = DataBindingUtil.setContentView(this, R.layout.fd_activity_custom_font);
    return binding.getRoot();
  }

  @Override
  protected void initLayout() {
    binding.btnAction.setIsEnable(true);

    binding.imgClose.setOnClickListener(clickListener);
    binding.btnAction.setOnClickListener(clickListener);
  }

  View.OnClickListener clickListener = view -> {
    if (getIntent() != null && getIntent().getBooleanExtra("isFromBuyBack", false)) {
      BroadcastActionSingleton.getInstance().getLiveAppAction().setValue(new BroadcastAction<>("", BroadcastEvents.IMEI_RECEIVED_FROM_OCR_FLOW));
    }

    if (view.getId() == R.id.btn_action) {
      // The settings screen is started before finish, so this screen closes behind it.
      startActivity(new Intent(Settings.ACTION_DISPLAY_SETTINGS));
    }
    finish();
  };

  @Override
  public void onBackPressed() {
    if (getIntent() != null && getIntent().getBooleanExtra("isFromBuyBack", false)) {
      BroadcastActionSingleton.getInstance().getLiveAppAction().setValue(new BroadcastAction<>("", BroadcastEvents.IMEI_RECEIVED_FROM_OCR_FLOW));
    }
    super.onBackPressed();
  }
}
