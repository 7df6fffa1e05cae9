/*
 * Runs a permission step. It first shows a rationale fragment, and when
 * mhcPermissionRationaleContinueClick is called it requests the permissions listed in the
 * launching intent through PermissionManager. If fine location is a key of PermissionManager's
 * permissions map, it then has Play services check the location settings before continuing. Each
 * path that completes sends a local "move_next" broadcast and finishes the activity 500 ms later.
 * mhcPermissionRationaleContinueClick must run before update, because it registers this activity
 * as an observer and update unregisters it. The GoogleApiClient is built lazily in
 * showLocationDialog and disconnected in onDestroy.
 */
package com.galdedex.mhc.activities;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.galdedex.assistmanager.baseui.BaseActivity;
import com.galdedex.assistmanager.managers.PermissionManager;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.fragments.MhcPermissionRationaleDialogFragment;
import com.galdedex.mhc.mhcmodels.MhcPermissionModel;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

public class MHCPermissionActivity extends BaseActivity implements Observer,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request code for the location settings resolution; onActivityResult matches on it.
     */
    private static final int REQUEST_LOCATION = 5;
    /**
     * Replaced in initLayout by the intent extra, so it can become null; its elements are read as
     * MhcPermissionModel.
     */
    private ArrayList permissionList = new ArrayList();
    private GoogleApiClient apiClient;

    private void broadcastMoveNextAndFinish() {
        Intent intent = new Intent("move_next");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        // finish runs 500 ms after the broadcast is sent, so listeners get the event before this
        // screen closes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    @Override
    protected int getContentView() {
        return com.galdedex.mhc.R.layout.activity_fragment_holder;
    }

    @Override
    protected void initLayout() {
        ((TextView) findViewById(com.galdedex.mhc.R.id.textview_title)).setText("Permissions");

        findViewById(com.galdedex.assistmanager.R.id.toolbar_back).setVisibility(View.VISIBLE);
        findViewById(com.galdedex.assistmanager.R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Yields null when the extra is absent, and the continue click then skips straight to the
        // broadcast.
        permissionList = getIntent().getParcelableArrayListExtra("permission_list");
        MhcPermissionRationaleDialogFragment mhcPermissionRationaleDialog = new MhcPermissionRationaleDialogFragment();
        addFragment(com.galdedex.mhc.R.id.fragment_container, mhcPermissionRationaleDialog, "MhcPermissionRationaleDialogTag");
    }

    public void mhcPermissionRationaleContinueClick() {
        // Registers before requesting, so the result notification reaches update.
        PermissionManager.getInstance().addObserver(this);

        if (permissionList != null && permissionList.size() > 0) {
            ArrayList<String> rationaleMessageList = new ArrayList<>();
            ArrayList<String> permissionNameList = new ArrayList<>();
            // An unchecked cast: an element of any other type throws ClassCastException here.
            for (MhcPermissionModel mhcPermissionModel : (ArrayList<MhcPermissionModel>) permissionList) {
                rationaleMessageList.add(mhcPermissionModel.getRationaleMessage());
                permissionNameList.add(mhcPermissionModel.getPermissionName());
            }

            // The two arrays are index-aligned, so the i-th rationale belongs to the i-th
            // permission name.
            PermissionManager.getInstance().requestPermission(
                    MHCPermissionActivity.this,
                    permissionNameList.toArray(new String[permissionNameList.size()]),
                    false,
                    rationaleMessageList.toArray(new String[rationaleMessageList.size()]),
                    true,
                    "MHC");
        } else {
            // With no permissions to ask for, the step moves on at once.
            broadcastMoveNextAndFinish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, including a cancel, moves on, so the user's choice in the settings
        // dialog does not change the outcome.
        if (requestCode == REQUEST_LOCATION) {
            broadcastMoveNextAndFinish();
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects after a suspension, as long as a client has been built.
        if (apiClient != null) {
            apiClient.connect();
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (apiClient != null) {
            apiClient.disconnect();
        }
    }

    public void showLocationDialog() {

        // The client is built once and reused by later calls; onDestroy disconnects it.
        if (apiClient == null) {

            apiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API).build();

        }
        apiClient.connect();

        try {
            // connect is asynchronous, so this blocks the calling thread for 800 ms to give it
            // time before the settings check; an interrupt is logged and the thread's interrupt
            // flag is restored.
            Thread.sleep(800);
        } catch (InterruptedException e) {
            OALog.printStackTrace(e);
            Thread.currentThread().interrupt();
        }

        final LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Interval 10,000 ms and fastest interval 100 ms; here the request only describes the
        // needs for the settings check, and no location updates are requested.
        locationRequest.setInterval(10 * 1000);
        locationRequest.setFastestInterval(100);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build());

        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(@NonNull LocationSettingsResult result) {
                final Status status = result.getStatus();
                final LocationSettingsStates locationSettingsStates = result.getLocationSettingsStates();
                // SUCCESS and SETTINGS_CHANGE_UNAVAILABLE move on at once, RESOLUTION_REQUIRED
                // moves on later through onActivityResult, and any other code leaves the activity
                // open.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        broadcastMoveNextAndFinish();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Opens the system dialog, whose result returns with REQUEST_LOCATION;
                            // if sending fails, the exception is only logged and no broadcast
                            // follows.
                            status.startResolutionForResult(MHCPermissionActivity.this, REQUEST_LOCATION);
                        } catch (IntentSender.SendIntentException e) {
                            OALog.printStackTrace(e);
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        broadcastMoveNextAndFinish();
                        break;
                }
            }
        });
    }

    @Override
    public void update(Observable o, Object arg) {
        // Unregisters first, so only the first notification acts, even when o is not a
        // PermissionManager.
        PermissionManager.getInstance().deleteObserver(this);
        if(o instanceof PermissionManager) {
            Set<String> permissionSet = ((PermissionManager) o).getPermissionsMap().keySet();
            // For example, a map keyed by camera and fine location leads to showLocationDialog,
            // while a map keyed by camera alone leads straight to the broadcast.
            if (permissionSet.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                showLocationDialog();
            } else {
                broadcastMoveNextAndFinish();
            }
        }
    }

    @Override
    protected View getReactContentView() {
        return null;
    }
}
