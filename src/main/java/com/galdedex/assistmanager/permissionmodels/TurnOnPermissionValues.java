/*
 * Fills in the title, description, icon and button text for a dialog that asks the user to turn on
 * a permission, using a map from permission name to handler. The constructor registers the
 * location and phone-state handlers. setValues looks up a handler by name and runs it, and each
 * handler writes all four fields, reading strings through the stored context. The getters return
 * null or 0 until setValues has run.
 */
package com.galdedex.assistmanager.permissionmodels;

import android.Manifest;
import android.content.Context;

import androidx.annotation.NonNull;

import com.galdedex.assistmanager.R;

import java.util.HashMap;

//This Class will set the icon,title,desc,button text for the Turn On Permission Dialog.
public class TurnOnPermissionValues {

    private String permissionTitle;
    private String permissionDescription;
    private int permissionIconDrawableId;
    private String buttonText;
    HashMap handlers = new HashMap();

    /**
     * Handlers are created before the constructor body runs, but they read context only inside
     * handle, which can only run after context has been assigned.
     */
    private CommandHandler gpsHandler = new CommandHandler<String>() {

        @Override
        public void handle(String permission) {
            permissionTitle = getStringResource(R.string.gps_turned_off);
            permissionDescription = getStringResource(R.string.gps_turned_on_description_banks);
            permissionIconDrawableId = R.drawable.gps_turn_on;
            buttonText = getStringResource(R.string.turn_on_gps);
        }
    };


    private CommandHandler phoneStateHandler = new CommandHandler<String>() {
        @Override
        public void handle(String permission) {
            permissionTitle = getStringResource(R.string.device_information);
            permissionDescription = getStringResource(R.string.imei_require_description);
            permissionIconDrawableId = R.drawable.turn_on_phone_permission_icon;
            buttonText = getStringResource(R.string.allow);
        }
    };

    private String getStringResource(int id) {
        return context.getResources().getString(id);
    }

    private Context context;

    public TurnOnPermissionValues(@NonNull Context context) {
        this.context = context;
        handlers.clear();
        handlers.put(Manifest.permission.ACCESS_FINE_LOCATION, gpsHandler);
        handlers.put(Manifest.permission.READ_PHONE_STATE, phoneStateHandler);

    }

    public String getButtonText() {
        return buttonText;
    }

    public String getPermissionDescription() {
        return this.permissionDescription;
    }

    public int getPermissionIconDrawableId() {
        return this.permissionIconDrawableId;
    }

    public String getPermissionTitle() {
        return this.permissionTitle;
    }


    /**
     * The permission must be ACCESS_FINE_LOCATION or READ_PHONE_STATE, the only registered keys;
     * the chosen handler ignores the argument passed to it.
     */
    public void setValues(String permission) {

        ((CommandHandler)handlers.get(permission)).handle(permission);
    }

    private interface CommandHandler<T>{
        void handle(T p);
    }
}
