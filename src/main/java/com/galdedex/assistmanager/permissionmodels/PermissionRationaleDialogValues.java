/*
 * Looks up a title string and an icon drawable for one Android permission, for use in a rationale
 * dialog. The constructor stores the context and calls setValues straight away, so both getters
 * return filled values after construction. setValues can be called again to switch to another
 * permission. getString resolves titles through the stored context's resources.
 */
package com.galdedex.assistmanager.permissionmodels;

import android.Manifest;
import android.content.Context;

import androidx.annotation.NonNull;

import com.galdedex.assistmanager.R;

//This Class will set the icon and title for the Permission Rationale Dialog.
public class PermissionRationaleDialogValues {

    private String rationaleTitle;
    private int rationaleIconDrawableId;
    /**
     * Kept so that later setValues calls can still load strings.
     */
    private Context context;

    public PermissionRationaleDialogValues(@NonNull Context context, String permission) {
        this.context = context;
        setValues(permission);
    }

    public int getRationaleIconDrawableId() {
        return rationaleIconDrawableId;
    }

    public String getRationaleTitle() {
        return rationaleTitle;
    }

    public void setValues(String permission) {

        // A null permission makes this String switch throw NullPointerException. A permission with
        // no case leaves both fields untouched: a new object keeps null and 0, and a reused object
        // keeps the previous permission's title and icon.
        switch (permission) {

            case Manifest.permission.READ_PHONE_STATE:
                rationaleTitle = getString(R.string.phone_state);
                rationaleIconDrawableId = R.drawable.permission_icon_device_info;
                break;

            // The three storage and media-image permissions share one title and icon, so any of
            // them gives the same dialog content.
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case Manifest.permission.READ_MEDIA_IMAGES:
                rationaleTitle = getString(R.string.storage);
                rationaleIconDrawableId = R.drawable.permission_icon_storage;
                break;

            case Manifest.permission.CAMERA:
                rationaleTitle = getString(R.string.camera);
                rationaleIconDrawableId = R.drawable.ic_camera;
                break;

            case Manifest.permission.ACCESS_FINE_LOCATION:
                rationaleTitle = getString(R.string.location);
                rationaleIconDrawableId = R.drawable.ic_gps;
                break;

            case Manifest.permission.RECORD_AUDIO:
                rationaleTitle = getString(R.string.microphone);
                rationaleIconDrawableId = R.drawable.ic_mic;
                break;

            case Manifest.permission.CALL_PHONE:
                rationaleTitle = getString(R.string.phone);
                rationaleIconDrawableId = R.drawable.permission_icon_phone;
                break;

            case Manifest.permission.READ_CONTACTS:
                rationaleTitle = getString(R.string.contacts);
                rationaleIconDrawableId = R.drawable.permission_icon_contacts;
                break;

            case Manifest.permission.WRITE_CALENDAR:
                rationaleTitle = getString(R.string.calendar);
                rationaleIconDrawableId = R.drawable.permission_icon_calendar;
                break;
        }
    }


    private String getString(int id) {
        return context.getResources().getString(id);
    }
}
