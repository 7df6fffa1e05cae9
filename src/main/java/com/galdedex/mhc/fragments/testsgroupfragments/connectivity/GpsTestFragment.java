/*
 * Runs the device GPS check: it gets fine-location permission, makes sure location settings are
 * on, waits up to 15 seconds for a GPS fix, saves a pass, fail or skipped result to the selected
 * test row, and closes the activity. Control runs from initLayout through the permission branches
 * to startLocationCheck. That method either starts listening at once or asks for a settings
 * change, whose answer returns through onActivityResult or the settings callbacks. A fix, or the
 * end of the countdown, decides the outcome. The fields testResult and resultModel carry that
 * outcome and the coordinates across callbacks, and a non-null locationManager marks updates as
 * running.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.connectivity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.galdedex.assistmanager.managers.PermissionManager;
import com.galdedex.assistmanager.permissionmodels.PermissionAllowState;
import com.galdedex.assistmanager.sharedpref.GaldeDexPreferences;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.R;
import com.galdedex.mhc.activities.TestExecutorActivity;
import com.galdedex.mhc.fragments.MhcFlowRetryFragment;
import com.galdedex.mhc.fragments.testsgroupfragments.MhcBaseFragment;
import com.galdedex.mhc.mhcdb.DbQueryExecutors;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcmodels.mhcresultmodels.GPSTestResultModel;
import com.galdedex.mhc.mhcutils.MhcUtils;
import com.galdedex.mhc.mhcutils.Utils;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public class GpsTestFragment extends MhcBaseFragment implements GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener, Observer {
  /**
   * Request code used by both settings-resolution launches; onActivityResult matches on it to get
   * the user's answer to the location-settings dialog.
   */
  public static final int LOCATION_SETTING_REQUEST_CODE = 5;
  private static final String TAG = GpsTestFragment.class.getName();

  private TestExecutorActivity testActivity;
  private int testId;
  MhcSelectedTestsEntity selectedTest;
  private MhcDataRepository dataRepository;
  private long startTime, endTime;

  /**
   * Outcome saved if nothing changes it, for example when the user declines the permission or the
   * settings change; the location paths overwrite it with result_pass or result_fail.
   */
  private String testResult = "result_skipped";

  private LocationManager locationManager;
  private LocationListener locationListener;
  private CountDownTimer countDownTimer;

  private TextView timerText;
  private RelativeLayout successLayout;

  private boolean locationCheckPending = false;
  /**
   * Makes sure only one resolution dialog opens, even though two settings checks answer for the
   * same request; it is reset at the start of each showLocationDialog.
   */
  private boolean settingsResolutionStarted = false;
  private GoogleApiClient googleApiClient;

  private GPSTestResultModel resultModel;

  @Override
  protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The host must be a TestExecutorActivity, or this cast throws a ClassCastException.
    testActivity = (TestExecutorActivity) getActivity();
    dataRepository = MhcUtils.getMhcTestRepository(testActivity);

    testId = getArguments().getInt("key_mhc_test_id");
    startTime = System.currentTimeMillis();

    // The selected test row is loaded off the main thread. saveTestResult later writes to this
    // same object, so it relies on this query having finished first.
    DbQueryExecutors.getInstance().dbOperationThread().execute(new Runnable() {
      @Override
      public void run() {
        selectedTest = dataRepository.getAppDatabase().mhcSelectedTestsEntityDao().getProvidedTest(testId);
      }
    });

    return inflater.inflate(R.layout.fragment_gps_test, container, false);
  }

  private TestExecutorActivity getTestActivity() {
    return testActivity;
  }

  @Override
  protected void initLayout(View view) {
    // handler and resultModel are created here, before any branch below can reach setGPSTestResult
    // or the countdown, which both use them.
    handler = new Handler();
    resultModel = new GPSTestResultModel();
    timerText = view.findViewById(R.id.txt_timer);
    successLayout = view.findViewById(R.id.rl_success);
    if (hasPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
      startLocationCheck();
    } else {
      // Without the permission: when a rationale should be shown, the permission is requested and
      // the answer arrives through update. Otherwise the settings bottom sheet opens, and its
      // not-now button ends the test through notNowButtonClick.
      if (PermissionManager.getInstance().shouldShowRequestPermissionRationale(getTestActivity(),
          Manifest.permission.ACCESS_FINE_LOCATION)) {
        requestLocationPermission();
      } else {
        showPermissionSettingsBottomSheetAlert(getTestActivity(), Manifest.permission.ACCESS_FINE_LOCATION,
            getTestActivity().getResources().getString(com.galdedex.assistmanager.R.string.settings_alert_msg_mhc_gps), "MHC_GPS");
      }
    }
  }

  @Override
  public void notNowButtonClick() {
    // Declining the settings sheet saves whatever testResult holds, which is result_skipped unless
    // a location path has already changed it.
    reportCurrentResult();
  }

  private void startLocationCheck() {
    if (Utils.isGPSEnabled(testActivity)) {
      requestLocationUpdates();
    } else {
      showLocationDialog();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // An OK answer to the settings dialog starts listening; any other answer, such as cancel,
    // saves the current testResult. Any other request code rechecks the permission: if it is still
    // missing the settings sheet reopens, and if granted the check restarts.
    if (requestCode == LOCATION_SETTING_REQUEST_CODE) {
      if (resultCode == Activity.RESULT_OK) {
        requestLocationUpdates();
      } else {
        reportCurrentResult();
      }
    } else {
      if (!hasPermission(getTestActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
        showPermissionSettingsBottomSheetAlert(getTestActivity(), Manifest.permission.ACCESS_FINE_LOCATION,
            getTestActivity().getResources().getString(com.galdedex.assistmanager.R.string.settings_alert_msg_mhc_gps), "MHC_GPS");
      } else {
        startLocationCheck();
      }
    }
  }

  private void requestLocationPermission() {
    // The observer is added before the request so that update receives the permission answer;
    // update removes it again.
    PermissionManager.getInstance().addObserver(this);
    PermissionManager.getInstance().requestPermission(getTestActivity(), this,
        new String[] { Manifest.permission.ACCESS_FINE_LOCATION },
        getTestActivity().getResources().getString(com.galdedex.assistmanager.R.string.settings_alert_msg_mhc_gps), true, "MHC_GPS");
  }

  private boolean isValidLocation(Location location) {
    if (location == null) {
      return false;
    } else {
      double latitude = location.getLatitude();
      double longitude = location.getLongitude();
      // Rejects coordinates outside the valid ranges, for example latitude 91.0 or longitude
      // -180.5; a null location also fails.
      if (latitude < -90.0 || latitude > 90.0 || longitude < -180.0 || longitude > 180.0) {
        return false;
      }
    }
    return true;
  }

  private void removePermissionObserver() {
    PermissionManager.getInstance().deleteObserver(this);
  }

  @Override
  public void onConnected(@Nullable Bundle bundle) {

  }

  @Override
  public void onConnectionSuspended(int i) {
    // A suspended client is reconnected; the connection and failure callbacks otherwise do
    // nothing.
    if (googleApiClient != null) {
      googleApiClient.connect();
    }
  }

  @Override
  public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

  }

  @SuppressWarnings("MissingPermission")
  private void requestLocationUpdates() {
    // Only enabled providers are listed. When GPS is not among them, testResult is set to fail up
    // front, yet the listener and countdown still start, so a later fix can still turn it into a
    // pass.
    locationManager = (LocationManager) testActivity.getSystemService(Context.LOCATION_SERVICE);
    List<String> providers = locationManager.getProviders(true);
    if (!providers.contains(LocationManager.GPS_PROVIDER)) {
      testResult = "result_fail";
      OALog.recordTestFailed("GPS");
    }
    locationListener = new LocationListener() {
      @Override
      public void onLocationChanged(Location location) {
        // stopLocationUpdates sets locationManager to null, so this guard lets only the first fix
        // count and later deliveries are ignored.
        if (locationManager != null) {
          stopLocationUpdates();
          if (location == null) {
            testResult = "result_fail";
            OALog.recordTestFailed("GPS");
            return;
          } else {
            // The coordinates are stored before validation, so saveTestResult records them even
            // when they fail the range check.
            storeLocation(location);
            if (isValidLocation(location)) {
              testResult = "result_pass";
            } else {
              testResult = "result_fail";
              OALog.recordTestFailed("GPS");
            }
          }
          setGPSTestResult(testResult);
        }
      }

      @Override
      public void onStatusChanged(String provider, int status, Bundle extras) {

      }

      @Override
      public void onProviderEnabled(String provider) {

      }

      @Override
      public void onProviderDisabled(String provider) {

      }
    };
    // A minimum time and distance of zero ask for fixes as often as the provider gives them; the
    // first one ends listening.
    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0.0f, locationListener);
    startCountdown();
  }

  private void lookupAddress(GPSTestResultModel gpsTestResultModel) {
    // Reverse geocoding runs on the database thread because Geocoder lookups block.
    DbQueryExecutors.getInstance().dbOperationThread().execute(() -> reverseGeocode(gpsTestResultModel));
  }

  private void reverseGeocode(GPSTestResultModel gpsTestResultModel) {
    Geocoder geocoder = new Geocoder(testActivity, Locale.getDefault());
    try {
      // Asks for at most one address. A null or empty list leaves the stored locality unchanged,
      // and any exception is ignored with the same effect.
      List<Address> addresses = geocoder.getFromLocation(gpsTestResultModel.getLatitude(), gpsTestResultModel.getLongitude(), 1);
      if (addresses != null && addresses.size() > 0) {
        Address address = addresses.get(0);
        // Stored as the locality and admin area joined by a comma and a space; a null part appears
        // as the text null.
        String locationData = address.getLocality() + ", " + address.getAdminArea();
        GaldeDexPreferences.getInstance().putString("user_address_locality", locationData);
        OALog.d(TAG, " locationData :: " + address.getLocality());
      }
    } catch (Exception ignored) {

    }
  }

  Handler handler;

  public void setGPSTestResult(String status) {
    // Hides the timer and, on a pass (compared ignoring case), shows the success layout. The
    // result is saved on the database thread, and the activity finishes one second later if it is
    // still attached.
    timerText.setVisibility(View.INVISIBLE);
    if (status.equalsIgnoreCase("result_pass")) {
      successLayout.setVisibility(View.VISIBLE);
    }
    DbQueryExecutors.getInstance().dbOperationThread().execute(() -> saveTestResult(status));
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (getTestActivity() != null)
          getTestActivity().finish();
      }
    }, 1000);
  }

  private void saveTestResult(String status) {
    endTime = System.currentTimeMillis();
    // Running time is the number of milliseconds since getContentView, stored as a string; for
    // example, a start of 1000 and an end of 16000 give 15000.
    long timeDiff = endTime - startTime;
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("testResult", status);
      jsonObject.put("testRunningTime", String.valueOf(timeDiff));
      // isLastLocation is set only by the countdown path; latitude and longitude are set only by
      // storeLocation.
      jsonObject.put("isLastLocation", resultModel.isLastLocation());
      jsonObject.put("latitude", resultModel.getLatitude());
      jsonObject.put("longitude", resultModel.getLongitude());
      jsonObject.put("testDate", new Date().getTime());
    } catch (JSONException e) {
      OALog.printStackTrace(e);
    }
    OALog.d("GPS", "GPS jsonObject:: " + jsonObject.toString());
    // The same status goes into both the status key and the component status, and the JSON goes
    // into the component detail, before the row is updated.
    selectedTest.setTestDone(true);
    selectedTest.setTestStatusKey(status);
    selectedTest.setTestComponentStatus(status);
    selectedTest.setTestcomponentdetail(jsonObject.toString());
    dataRepository.getAppDatabase().mhcSelectedTestsEntityDao().update(selectedTest);
  }

  public void showLocationDialog() {
    if (googleApiClient == null) {
      googleApiClient = new GoogleApiClient.Builder(testActivity)
          .addConnectionCallbacks(this)
          .addOnConnectionFailedListener(this)
          .addApi(LocationServices.API)
          .build();
    }
    googleApiClient.connect();
    try {
      // Pauses the calling thread for 800 ms between connect and the settings checks; an interrupt
      // restores the thread's interrupt flag.
      Thread.sleep(800);
    } catch (InterruptedException e) {
      OALog.printStackTrace(e);
      Thread.currentThread().interrupt();
    }
    LocationRequest locationRequest = LocationRequest.create();
    // High accuracy, a 10 s interval and a 100 ms fastest interval describe the request that the
    // settings checks judge; they do not start updates themselves.
    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    locationRequest.setInterval(10000);
    locationRequest.setFastestInterval(100);
    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
    // Reset before both checks start, so each new dialog attempt may launch one resolution.
    settingsResolutionStarted = false;
    builder.setAlwaysShow(true);
    builder.addLocationRequest(locationRequest);

    // Two checks run for the same request: this SettingsClient task and the SettingsApi callback
    // below. Whichever reports first launches the resolution with LOCATION_SETTING_REQUEST_CODE,
    // which onActivityResult handles.
    Task<LocationSettingsResponse> settingsClient = LocationServices.getSettingsClient(getActivity()).checkLocationSettings(builder.build());
    // A successful SettingsClient check is only logged; starting updates on success is left to the
    // SettingsApi callback below.
    settingsClient.addOnSuccessListener((OnSuccessListener<LocationSettingsResponse>) locationSettingsResponse -> logSettingsResponse(locationSettingsResponse));
    settingsClient.addOnFailureListener(this::resolveSettingsException);

    LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build()).setResultCallback(
        new ResultCallback<LocationSettingsResult>() {
          @Override
          public void onResult(@NonNull LocationSettingsResult result) {
            final Status status = result.getStatus();
            result.getLocationSettingsStates();
            switch (status.getStatusCode()) {
              // Settings that cannot be changed mark the test as skipped, but nothing is saved and
              // no countdown starts.
              case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                testResult = "result_skipped";
                OALog.d("location", "SETTINGS_CHANGE_UNAVAILABLE");
                break;
              case LocationSettingsStatusCodes.SUCCESS:
                restartLocationUpdates();
                break;
              case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                // If the SettingsClient failure has already launched the resolution, this second
                // report does nothing.
                if (settingsResolutionStarted) {
                  break;
                }
                settingsResolutionStarted = true;

                try {
                  status.startResolutionForResult(getTestActivity(), LOCATION_SETTING_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                  OALog.printStackTrace(e);
                }
                break;
              default:
                break;
            }
          }
        });
  }

  private void startCountdown() {
    timerText.setVisibility(View.VISIBLE);
    successLayout.setVisibility(View.INVISIBLE);
    // A 15 s countdown that ticks every second. A tick with 14500 ms left shows 14s, and the final
    // sub-second tick is not shown as 0s.
    countDownTimer = new CountDownTimer(15000, 1000) {
      public void onTick(long tickSecond) {
        long seconds = tickSecond / 1000;
        if (seconds != 0l) {
          timerText.setText(String.valueOf(seconds) + "s");
        }
      }

      public void onFinish() {
        timerText.setVisibility(View.INVISIBLE);
        // When both stored coordinates are below 1, no fix is taken as captured, and the last
        // known GPS location decides. A valid one means a pass with isLastLocation set to true;
        // anything else means a fail.
        if (resultModel.getLatitude() < 1 && resultModel.getLongitude() < 1) {
          if (locationManager != null) {
            Location lastKLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            stopLocationUpdates();
            if (isValidLocation(lastKLocation)) {
              resultModel.setLastLocation(true);
              testResult = "result_pass";
              setGPSTestResult(testResult);
              return;
            } else {
              resultModel.setLastLocation(false);
              testResult = "result_fail";
              OALog.recordTestFailed("GPS");

            }
          } else {
            resultModel.setLastLocation(false);
            testResult = "result_fail";
            OALog.recordTestFailed("GPS");
          }
        }
        // Except for the last-known pass, which returns early, the countdown ends by replacing
        // this fragment with the retry screen for the selected test instead of saving a result.
        MhcFlowRetryFragment mhcFlowRetryFragment = MhcFlowRetryFragment.getInstance(selectedTest.getTestId(), selectedTest.getTestName());
        replaceFragmentWithoutBackStack(R.id.test_fragment_container, mhcFlowRetryFragment);
      }
    }.start();
  }

  private void resolveSettingsException(@NonNull Exception e) {
    // Only resolvable failures open the settings dialog, and only if the SettingsApi callback has
    // not already done so; other failures are ignored.
    if (e instanceof ResolvableApiException && !settingsResolutionStarted) {
      settingsResolutionStarted = true;
      try {
        ((ResolvableApiException) e).startResolutionForResult(getActivity(), LOCATION_SETTING_REQUEST_CODE);
      } catch (IntentSender.SendIntentException eSend) {
        eSend.printStackTrace();
      }
    }
  }

  private void restartLocationUpdates() {
    requestLocationUpdates();
  }

  private void stopLocationUpdates() {
    // Requires a non-null locationManager. Setting it to null marks updates as stopped for onPause
    // and for the listener's guard.
    locationManager.removeUpdates(locationListener);
    locationManager = null;
  }

  private void logSettingsResponse(LocationSettingsResponse locationSettingsResponse) {
    OALog.d("Location ", locationSettingsResponse.toString());
  }

  private void storeLocation(Location location) {
    resultModel.setLatitude(location.getLatitude());
    resultModel.setLongitude(location.getLongitude());
    lookupAddress(resultModel);
  }

  private void reportCurrentResult() {
    setGPSTestResult(testResult);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Leaving the screen cancels the countdown. If updates are running, it also stops them and
    // flags the check to restart in onResume.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    if (locationManager != null) {
      stopLocationUpdates();
      locationCheckPending = true;
    }
    if (handler != null) {
      handler.removeCallbacks(null);
    }
  }
  @Override
  public void onResume() {
    super.onResume();
    if (locationCheckPending) {
      startLocationCheck();
      locationCheckPending = false;
    }
  }

  @Override
  public void update(Observable observable, Object o) {
    // Only PermissionManager notifications are acted on: a grant starts the check, and anything
    // else saves the current result. The observer is removed after any notification.
    if (observable instanceof PermissionManager) {
      if (((PermissionManager) observable).isSinglePermissionGranted() == PermissionAllowState.ALLOW) {
        startLocationCheck();
      } else {
        reportCurrentResult();
      }
    }
    removePermissionObserver();
  }
}
