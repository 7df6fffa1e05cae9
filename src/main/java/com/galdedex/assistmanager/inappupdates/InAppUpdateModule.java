/*
 * Connects Google Play in-app updates to React Native JavaScript. checkUpdate creates the
 * AppUpdateManager, registers the install-state listener on it and asks Play for update info. If
 * an update is available, it starts the immediate flow on the current activity and reports to a JS
 * callback whether that start succeeded. Each time the host resumes, the module queries the
 * manager from the last checkUpdate again. It completes a downloaded update or restarts an
 * immediate flow that is still in progress. Install-state changes reach JS as events, host destroy
 * unregisters the listener, and installUpdate needs checkUpdate to have run first because it uses
 * the manager that call creates.
 */
package com.galdedex.assistmanager.inappupdates;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import javax.annotation.Nonnull;

public class InAppUpdateModule extends ReactContextBaseJavaModule
    implements LifecycleEventListener {
  /**
   * Static, so every instance shares it and each constructor overwrites it. It supplies the
   * context for creating the manager, for toasts and for looking up the current activity.
   */
  private static ReactApplicationContext reactContext;
  /**
   * JS event name under which each install-state map from the listener is emitted.
   */
  public static String IN_APP_UPDATE_STATUS_KEY = "in_app_update_status";
  /**
   * Passed to every startUpdateFlowForResult call and matched in onActivityResult to pick out
   * results of the update flow.
   */
  private static final int MY_REQUEST_CODE = 0;
  /**
   * Null until checkUpdate runs, so onHostResume and onHostDestroy do nothing before then.
   */
  private AppUpdateManager appUpdateManager;

  /**
   * Delivers the event only while the bridge has an active Catalyst instance; otherwise the event
   * is dropped without a log. Errors thrown by emit are caught and logged through Log.wtf.
   */
  @MainThread
  private void emitToJS(@NonNull String event, @NonNull ReadableMap data) {
    ReactContext context = getReactApplicationContext();
    if (context != null) {
      if (context.hasActiveCatalystInstance()) {
        try {
          context
              .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
              .emit(event, data);


        } catch (Exception e) {
          Log.wtf("InAppUpdates_EMITTER",
              "Error sending Event: in_app_updates_" + event, e);
        }
      }
    }
  }

  /**
   * Field initializers run right after super(context), so mActivityEventListener is already set
   * when it is registered here. The two registrations route activity results and the host
   * lifecycle callbacks to this module.
   */
  InAppUpdateModule(ReactApplicationContext context) {
    super(context);
    reactContext = context;
    context.addActivityEventListener(mActivityEventListener);
    reactContext.addLifecycleEventListener(this);

  }

  /**
   * The callback gets true once the immediate flow has started, and false whenever it was not
   * started, including when the info request fails or an update is already in progress.
   */
  @ReactMethod
  public void checkUpdate(@Nonnull Callback callback) {
    // Creates instance of the manager.
    appUpdateManager = AppUpdateManagerFactory.create(reactContext);

    // Requests the current update info.
    Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

    // The listener is registered before the info task completes, so progress from any flow started
    // below is forwarded to JS.
    appUpdateManager.registerListener(listener);

    // Checks whether an update is available.
    appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
      @Override
      public void onSuccess(AppUpdateInfo appUpdateInfo) {
        // Only UPDATE_AVAILABLE starts a flow here; an update already in progress yields false and
        // is picked up by onHostResume.
        if (appUpdateInfo.updateAvailability()
            == UpdateAvailability.UPDATE_AVAILABLE) {
          // Request the update.
          try {
            // Launches the immediate flow with request code 0; the user's outcome comes back
            // through onActivityResult, not through this callback.
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo
                , AppUpdateType.IMMEDIATE
                ,
                reactContext.getCurrentActivity(),
                InAppUpdateModule.MY_REQUEST_CODE);
            // True means only that the flow was launched, not that the update was accepted or
            // installed.
            callback.invoke(true);
          } catch (IntentSender.SendIntentException e) {
            callback.invoke(false);
          }
        } else {
          callback.invoke(false);
        }
      }
    });
    // A failed info request also reports false, so JS gets exactly one answer per successful or
    // failed task.
    appUpdateInfoTask.addOnFailureListener(e -> callback.invoke(false));
  }

  @NonNull
  @Override
  public String getName() {
    // React Native exposes the module to JS under this name.
    return "InAppUpdate";
  }

  @ReactMethod
  public void installUpdate() {
    Toast.makeText(reactContext, "Installing", Toast.LENGTH_SHORT).show();
    // Asks Play to install an update that has already downloaded.
    appUpdateManager.completeUpdate();
  }

  @Override
  public void onHostResume() {
    if (appUpdateManager != null) {
      appUpdateManager
          .getAppUpdateInfo()
          .addOnSuccessListener(
              appUpdateInfo -> {
                // The two checks are independent, so a downloaded update is completed even when
                // the second check also matches.
                if (appUpdateInfo.installStatus()
                    == InstallStatus.DOWNLOADED) {
                  appUpdateManager.completeUpdate();
                }
                if (appUpdateInfo.updateAvailability()
                    == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                  // If an in-app update is already running, resume the update.
                  try {
                    // Restarts the immediate flow on the now-current activity. A failure here is
                    // only printed, and JS is not notified.
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        reactContext.getCurrentActivity(),
                        InAppUpdateModule.MY_REQUEST_CODE);
                  } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                  }
                }
              });
    }
  }

  @Override
  public void onHostPause() {

  }

  @Override
  public void onHostDestroy() {
    if (appUpdateManager != null) {
      // Only the manager from the latest checkUpdate is unregistered.
      appUpdateManager.unregisterListener(listener);
    }
  }

  private final ActivityEventListener mActivityEventListener = new BaseActivityEventListener() {

    @Override
    public void onActivityResult(Activity activity, final int requestCode, final int resultCode, final Intent intent) {
      // Results with other request codes are ignored. A non-OK result is printed to stdout and not
      // reported to JS.
      if(requestCode == MY_REQUEST_CODE) {
        if (resultCode != Activity.RESULT_OK) {
          System.out.println("Update flow failed! Result code: " + resultCode);
        }
      }
    }
  };

  /**
   * Builds one map per install-state change. status is Play's integer InstallStatus code, and the
   * byte counts are sent as decimal strings, so 1048576 becomes "1048576", which JS must parse.
   */
  InstallStateUpdatedListener listener  = state -> {
    WritableMap mapState = Arguments.createMap();
    mapState.putInt("status", state.installStatus());
    mapState.putString("bytesDownloaded", state.bytesDownloaded() + "");
    mapState.putString("totalBytesToDownload", state.totalBytesToDownload() + "");
    emitToJS(InAppUpdateModule.IN_APP_UPDATE_STATUS_KEY, mapState);
  };
}
