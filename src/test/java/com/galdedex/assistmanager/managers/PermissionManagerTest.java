/*
 * Checks the PermissionManager singleton's sequential permission flow under Robolectric. It asks
 * for permissions one at a time, shows a rationale dialog when the system says a denial deserves
 * one, moves on when the user picks "Later", and notifies observers once with the whole result map
 * at the end. The test plays the system's part by feeding results back through the activity's own
 * dispatch method. It then opens the settings bottom sheet through PermissionUiUtils and checks
 * that the sheet launches the app-details settings screen.
 */
package com.galdedex.assistmanager.managers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.soloader.SoLoader;
import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.permissionmodels.PermissionAllowState;
import com.galdedex.assistmanager.ui.fragments.PermissionSettingsAlertBottomSheetFragment;
import com.galdedex.assistmanager.utils.PermissionUiUtils;
import com.galdedex.testsupport.ShadowNativeCollections;
import com.galdedex.testsupport.ShadowReadableNativeArray;
import com.galdedex.testsupport.ShadowReadableNativeMap;
import com.galdedex.testsupport.ShadowWritableNativeArray;
import com.galdedex.testsupport.ShadowWritableNativeMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowNativeCollections.ShadowNativeMap.class, ShadowNativeCollections.ShadowNativeArray.class,
        ShadowReadableNativeMap.class, ShadowWritableNativeMap.class,
        ShadowReadableNativeArray.class, ShadowWritableNativeArray.class})
public class PermissionManagerTest {

    @BeforeClass
    public static void noNativeLoading() {
        SoLoader.setInTestMode();
    }

    /**
     * The user's answer, handed to the activity the way the system hands it back.
     */
    private static void answer(AppCompatActivity activity, int result) {
        // The reply reuses the permission names and request code of the manager's latest request,
        // so it reaches the same pending request.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // One result value per reply is enough because every request in this flow holds a single
        // permission, as the assertions on requestedPermissions show.
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        // dispatchRequestPermissionsResult is not public, so it is called by reflection; this
        // routes the answer through the activity the way the system does.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, request.requestCode), ClassParameter.from(Intent.class, data));
        // Runs the main-looper work that the result handling posts, such as showing the rationale
        // or asking for the next permission, before the test inspects it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void asksOnePermissionAfterAnotherWithARationaleThenOffersTheSettings() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Map<String, PermissionAllowState>> outcomes = new ArrayList<>();
        PermissionManager manager = PermissionManager.getInstance();
        // Copies the map at every notification, so later changes the manager makes to its own map
        // cannot alter the recorded snapshots.
        manager.addObserver((observable, arg) -> outcomes.add(new HashMap<>(manager.getPermissionsMap())));

        // The rationale texts match the permissions by index; null is passed as the second
        // argument.
        manager.requestPermission(activity, null, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                new String[]{"We need the camera", "We need the microphone"}, "Permission test");
        // The first request is made on the main looper, so it must be run before it can be
        // observed.
        shadowOf(Looper.getMainLooper()).idle();
        // Only CAMERA is asked for first, which shows the manager requests one permission at a
        // time.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // Denied once: the rationale explains it, and "Later" moves on to the next permission.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        // Because the rationale flag is true for CAMERA, this denial brings up the rationale
        // dialog instead of ending the flow.
        answer(activity, PackageManager.PERMISSION_DENIED);
        Dialog rationale = ShadowDialog.getLatestDialog();
        // The title comes from the permission itself, while the description is the caller's first
        // rationale string.
        assertEquals("Camera", ((TextView) rationale.findViewById(R.id.txt_rationale_title)).getText().toString());
        assertEquals("We need the camera", ((TextView) rationale.findViewById(R.id.txt_rationale_description)).getText().toString());
        // "Later" leaves CAMERA denied and makes the manager go on to RECORD_AUDIO.
        rationale.findViewById(R.id.btn_later).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // Denied for good: no rationale, and the caller hears the outcome of both.
        answer(activity, PackageManager.PERMISSION_DENIED);
        // Observers are notified once, only after the last permission is answered, with both
        // outcomes in a single map.
        assertEquals(1, outcomes.size());
        // CAMERA had its rationale flag set and is recorded as DENY; RECORD_AUDIO never had the
        // flag, so its denial is recorded as ALWAYS_DENY.
        assertEquals(PermissionAllowState.DENY, outcomes.get(0).get(Manifest.permission.CAMERA));
        assertEquals(PermissionAllowState.ALWAYS_DENY, outcomes.get(0).get(Manifest.permission.RECORD_AUDIO));

        // The settings sheet is shown directly through the utility, with null as the third
        // argument.
        PermissionUiUtils.showPermissionSettingsAlertBottomSheet(activity, Manifest.permission.RECORD_AUDIO, null,
                "Allow the microphone in Settings", "Permission test");
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is found by the tag the utility uses when it adds the sheet.
        PermissionSettingsAlertBottomSheetFragment sheet = (PermissionSettingsAlertBottomSheetFragment)
                activity.getSupportFragmentManager().findFragmentByTag("SettingsBottomSheetFragment");
        Dialog sheetDialog = sheet.getDialog();
        assertEquals("Microphone", ((TextView) sheetDialog.findViewById(R.id.txt_permission_title)).getText().toString());
        // The second action button starts the app-details settings screen for a result, with
        // request code 101.
        sheetDialog.findViewById(R.id.action_btn_two).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(101, settings.requestCode);
    }
}
