/*
 * Parcelable pair of a permission name and the rationale message to show for it, so the pair can
 * travel inside a Bundle or Intent.
 */
package com.galdedex.mhc.mhcmodels;

import android.os.Parcel;
import android.os.Parcelable;

public class MhcPermissionModel implements Parcelable {

    private String rationaleMessage;
    private String permissionName;

    /**
     * CREATOR rebuilds instances through the Parcel constructor; Android requires this static
     * field on every Parcelable.
     */
    public static final Creator<MhcPermissionModel> CREATOR = new Creator<MhcPermissionModel>() {
        @Override
        public MhcPermissionModel createFromParcel(Parcel in) {
            return new MhcPermissionModel(in);
        }

        @Override
        public MhcPermissionModel[] newArray(int size) {
            return new MhcPermissionModel[size];
        }
    };

    public MhcPermissionModel(String rationaleMessage, String permissionName) {
        this.rationaleMessage = rationaleMessage;
        this.permissionName = permissionName;
    }

    public String getPermissionName() {
        return permissionName;

    }

    public String getRationaleMessage() {
        return rationaleMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must match the read order in the Parcel constructor, rationale first and
        // then permission name; changing one side alone swaps the two values.
        parcel.writeString(rationaleMessage);
        parcel.writeString(permissionName);

    }

    protected MhcPermissionModel(Parcel in) {
        rationaleMessage = in.readString();
        permissionName = in.readString();
    }
}
