/*
 * describeContents reports 0, meaning no file descriptors, and writeToParcel adds nothing to the
 * parcel, so an instance of this class parcels to no data.
 */
package com.galdedex.assistmanager.model.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable base of the app's models. A model with fields to carry overrides writeToParcel and
 * describeContents; by default nothing is written.
 */
public class BaseModel implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
