/*
 * Walks through a list of runtime permissions one at a time and, when done, notifies its single
 * observer, which reads each permission's outcome from a shared map. requestPermission copies the
 * arrays, marks every permission DENY and starts at index 0. Permissions already held are marked
 * ALLOW without a prompt; others go through RxPermissions, and each result lands in
 * onPermissionResult. A denial can open a rationale dialog whose answer returns through
 * isPermissionRationaleAllow. Because the instance and map are shared, a new request resets the
 * state of any earlier one.
 */
package com.galdedex.assistmanager.managers;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.interfaces.PermissionRationaleCallbackListener;
import com.galdedex.assistmanager.permissionmodels.PermissionAllowState;
import com.galdedex.assistmanager.sharedpref.GaldeDexPreferences;
import com.galdedex.assistmanager.ui.PermissionRationaleDialog;
import com.galdedex.assistmanager.utils.AssistPermissionUtils;
import com.galdedex.assistmanager.utils.PermissionWebengageHelper;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class PermissionManager extends Observable implements PermissionRationaleCallbackListener {

    private static PermissionManager instance;
    private Context context;
    private String[] permissions;
    /**
     * Index into permissions of the permission being handled; resetPermissionStates sets it back
     * to 0.
     */
    private int currentIndex;
    private boolean rationaleEnabled;
    private String[] rationaleMessages;
    /**
     * Static and shared by all requests. It maps each permission to its latest
     * PermissionAllowState and is cleared at the start of every request.
     */
    private static Map permissionStates;
    /**
     * Picks the label of the rationale dialog's button.
     */
    private boolean skipButtonEnabled;
    /**
     * Preferred host for the RxPermissions request; cleared when a sequence finishes.
     */
    private Fragment fragment;
    /**
     * Location string passed to PermissionWebengageHelper and to the rationale dialog.
     */
    private String webengageLocation;

    public static PermissionManager getInstance() {
        if (instance == null) {
            permissionStates = new HashMap<>();
            instance = new PermissionManager();
        }
        return instance;
    }

    private PermissionManager() {
    }

    @Override
    public synchronized void addObserver(Observer o) {
        deleteObservers();
        super.addObserver(o);
    }

    /**
     * Overloads that take a fragment set it first. Overloads without one keep whatever fragment is
     * stored, which is null after a finished sequence.
     */
    public void requestPermission(@NonNull Context context, Fragment fragment, String[] permissions, String rationaleMessage, String webengageLocation) {
        this.fragment = fragment;
        requestPermission(context, permissions, true, rationaleMessage, false, webengageLocation);
    }

    public void requestPermission(@NonNull Context context, Fragment fragment, String[] permissions, String rationaleMessage, boolean skipButtonEnabled, String webengageLocation) {
        this.fragment = fragment;
        requestPermission(context, permissions, true, rationaleMessage, skipButtonEnabled, webengageLocation);
    }

    public void requestPermission(@NonNull Context context, Fragment fragment, String[] permissions, String[] rationaleMessages, String webengageLocation) {
        this.fragment = fragment;
        requestPermission(context, permissions, true, rationaleMessages, false, webengageLocation);
    }

    public void requestPermission(@NonNull Context context, String[] permissions, String rationaleMessage, String webengageLocation) {
        requestPermission(context, permissions, true, rationaleMessage, false, webengageLocation);
    }

    public void requestPermission(@NonNull Context context, String[] permissions, String rationaleMessage, boolean skipButtonEnabled, String webengageLocation) {
        requestPermission(context, permissions, true, rationaleMessage, skipButtonEnabled, webengageLocation);
    }

    public void requestPermission(@NonNull Context context, String[] permissions, boolean rationaleEnabled, String rationaleMessage, boolean skipButtonEnabled, String webengageLocation) {
        String[] messages = new String[permissions.length];
        // Copies one message into every slot; for example, two permissions yield {message,
        // message}.
        Arrays.fill(messages, rationaleMessage);
        requestPermission(context, permissions, rationaleEnabled, messages, skipButtonEnabled, webengageLocation);
    }

    /**
     * permissions must be non-empty, because index 0 is read at once. rationaleMessages is indexed
     * in step with permissions. The single-message overloads repeat their message at every index.
     */
    public void requestPermission(@NonNull Context context, String[] permissions, boolean rationaleEnabled, String[] rationaleMessages, boolean skipButtonEnabled, String webengageLocation) {
        this.context = context;
        // Copying keeps later changes to the caller's arrays out of the running sequence.
        this.permissions = Arrays.copyOf(permissions, permissions.length);
        this.rationaleEnabled = rationaleEnabled;
        this.rationaleMessages = Arrays.copyOf(rationaleMessages, rationaleMessages.length);
        this.skipButtonEnabled = skipButtonEnabled;
        this.webengageLocation = webengageLocation;

        //reset all permission states to denied
        resetPermissionStates();

        //start requesting permissions
        requestCurrentPermission();
    }

    /**
     * A held permission is recorded as ALLOW and skipped without a prompt. Through
     * advanceToNextPermission, this recursion can finish the whole sequence synchronously when
     * everything is already granted.
     */
    private void requestCurrentPermission() {
        String currentPermission = permissions[currentIndex];
        if (currentPermission != null) {
            if (hasPermission(context, currentPermission)) {
                permissionStates.put(permissions[currentIndex], PermissionAllowState.ALLOW);
                advanceToNextPermission();
            } else {
                requestRuntimePermission();
            }
        }
    }

    /**
     * Duplicate names share one key, so the map can be smaller than the array; for example,
     * {CAMERA, CAMERA} gives one entry.
     */
    private void resetPermissionStates() {
        this.currentIndex = 0;
        if (permissionStates == null) {
            permissionStates = new HashMap<>();
        }
        permissionStates.clear();
        for (int i = 0; i < permissions.length; i++) {
            permissionStates.put(permissions[i], PermissionAllowState.DENY);
        }
    }

    /**
     * RxPermissions is built on the fragment when it is attached, and otherwise on context, which
     * must then be a FragmentActivity. Its request emits one Boolean for the permission, which is
     * handled in onPermissionResult.
     */
    private void requestRuntimePermission() {

        RxPermissions rxPermissions;
        if (this.fragment != null && this.fragment.isAdded()) {
            rxPermissions = new RxPermissions(this.fragment);
        } else {
            rxPermissions = new RxPermissions((FragmentActivity)context);
        }

        String permission = permissions[currentIndex];
        if (permission != null) {
            rxPermissions.request(permission).subscribe(granted -> {
                onPermissionResult(granted);
            });
        }
    }

    /**
     * Returns false unless context is a FragmentActivity and runtime permissions apply; a false
     * result makes a denial count as ALWAYS_DENY.
     */
    private boolean shouldShowRationale(Context context) {

        if (context instanceof FragmentActivity && AssistPermissionUtils.shouldAskRunTimePermissions()) {
            FragmentActivity activity = (FragmentActivity) context;
            String permissionName = permissions[currentIndex];
            if (permissionName != null) {
                return activity.shouldShowRequestPermissionRationale(permissionName);
            }
        }
        return false;
    }

    private void onPermissionResult(Boolean permissionAllow) {
        // index of the permission this result belongs to, used for the event after advancing
        int requestedIndex = currentIndex;
        String permission = permissions[requestedIndex];
        if (permission != null) {
            // Marks in preferences, keyed by permission name, that this permission has been asked.
            GaldeDexPreferences.getInstance().putBoolean(permissions[currentIndex], true);
            if (permissionAllow) {
                permissionStates.put(permissions[currentIndex], PermissionAllowState.ALLOW);
                advanceToNextPermission();
            } else {
                boolean shouldShowRationale = shouldShowRationale(context);
                // The dialog opens at most once per permission per sequence, because the
                // DENY_RATIONALE state set here blocks a second one. The sequence then waits
                // without advancing until the dialog answers. Trace: a first denial with the
                // rationale visible sets DENY_RATIONALE and opens the dialog; the user agrees and
                // the permission is re-requested; a second denial records DENY or ALWAYS_DENY and
                // advances.
                if (shouldShowRationale && rationaleEnabled && permissionStates.get(permissions[currentIndex]) != PermissionAllowState.DENY_RATIONALE &&
                        !TextUtils.isEmpty(rationaleMessages[currentIndex])) {
                    permissionStates.put(permissions[currentIndex], PermissionAllowState.DENY_RATIONALE);
                    showRationaleDialog();
                } else {
                    // If the system still offers a rationale, the user can be asked again (DENY);
                    // otherwise the refusal is treated as permanent (ALWAYS_DENY).
                    if (shouldShowRationale) {
                        permissionStates.put(permissions[currentIndex], PermissionAllowState.DENY);
                    } else {
                        permissionStates.put(permissions[currentIndex], PermissionAllowState.ALWAYS_DENY);
                    }
                    advanceToNextPermission();
                }
            }

            // Runs after advancing, which may already have notified observers. In the dialog
            // branch, the logged state is DENY_RATIONALE.
            PermissionWebengageHelper permissionWebengageHelper = new PermissionWebengageHelper(permissions[requestedIndex], (PermissionAllowState) permissionStates.get(permissions[requestedIndex]), webengageLocation);
            permissionWebengageHelper.triggerWebEngageEvent();
        }
    }

    private void advanceToNextPermission() {
        // Example: with two permissions, index 0 moves to 1 and that permission is requested; at
        // index 1 the sequence finishes.
        if ((currentIndex + 1) < permissions.length) {
            currentIndex++;
            requestCurrentPermission();
        } else {
            finishRequests();
        }
    }

    private void finishRequests() {
        fragment = null;
        // setChanged is required, because notifyObservers does nothing unless the changed flag is
        // set. notifyObservers then clears the flag and calls update with a null argument.
        setChanged();
        notifyObservers();
    }

    public Map<String, PermissionAllowState> getPermissionsMap() {
        // Returns the shared map itself, not a copy, so its contents are replaced by the next
        // request.
        return permissionStates;
    }

    public String getFirstPermissionName(){
        // HashMap iteration follows hashing, not request order, so this key is not necessarily
        // permissions[0]; an empty map gives an empty string.
        Map<String, PermissionAllowState> map = this.getPermissionsMap();
        Iterator<Map.Entry<String, PermissionAllowState>> itr = map.entrySet().iterator();
        while(itr.hasNext())
        {
            return itr.next().getKey();
        }
        return "";
    }

    public PermissionAllowState isSinglePermissionGranted() {
        // Reads the state of permissions[0] from the map, defaulting to DENY when the map has no
        // entry for it.
        String currentPermission = permissions[0];
        if (currentPermission != null && this.permissionStates.get(currentPermission) != null) {
            return (PermissionAllowState) this.permissionStates.get(permissions[0]);
        }
        return PermissionAllowState.DENY;
    }

    @Override
    public void isPermissionRationaleAllow(boolean allow) {
        if (allow) {
            requestRuntimePermission();
        } else {
            String permission = permissions[currentIndex];
            if (permission != null) {
                permissionStates.put(permissions[currentIndex], PermissionAllowState.DENY);
                advanceToNextPermission();
            }
        }
    }

    public boolean hasPermission(@NonNull Context context, String permission) {
        return AssistPermissionUtils.hasPermission(context, permission);
    }

    public boolean isPermissionAlreadyAlwaysDeny(@NonNull Context context, String permission){
        // True when the permission is not held and no rationale would be shown.
        return !hasPermission(context, permission) && !shouldShowRequestPermissionRationale(context, permission);
    }

    public boolean shouldShowRequestPermissionRationale(@NonNull Context context, String permission) {
        return AssistPermissionUtils.shouldShowRequestPermissionRationale(context, permission);
    }

    private void showRationaleDialog() {

        PermissionRationaleDialog rationaleDialog = new PermissionRationaleDialog(context);
        // Not cancelable, so the dialog is closed only through its buttons, which report back via
        // isPermissionRationaleAllow.
        rationaleDialog.setCancelable(false);
        rationaleDialog.setListener(this);
        String permission = permissions[currentIndex];
        if (permission != null) {
            rationaleDialog.setPermission(permission);
        }
        rationaleDialog.setLocationOfWebengageEvent(webengageLocation);
        rationaleDialog.setRationaleMessage(rationaleMessages[currentIndex]);
        // skipButtonEnabled picks the skip_this_test label; otherwise the later label is used.
        rationaleDialog.setButtonText(skipButtonEnabled ? context.getResources().getString(R.string.skip_this_test) : context.getResources().getString(R.string.later));
        // Shown only when context is an Activity that is not finishing.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            rationaleDialog.show();
        }
    }
}
