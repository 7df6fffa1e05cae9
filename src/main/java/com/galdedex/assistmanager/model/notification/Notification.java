/*
 * Notification record filled from JSON by its SerializedName keys and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the same ten fields
 * in the same order, and unparcelling depends on that match. CREATOR is what Android uses to
 * rebuild instances from a parcel.
 */
package com.galdedex.assistmanager.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.galdedex.assistmanager.model.base.BaseModel;

public class Notification extends BaseModel {

    /**
     * Android finds this static field by name when unparcelling; newArray only allocates an array
     * of nulls for the caller to fill.
     */
    public static final Parcelable.Creator<Notification> CREATOR
            = new Parcelable.Creator<Notification>() {
        public Notification createFromParcel(Parcel in) {
            return new Notification(in);
        }

        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("message")
    private String message;
    @SerializedName("type")
    private String type;
    @SerializedName("customerId")
    private String customerId;
    @SerializedName("membershipId")
    private String membershipId;
    /**
     * Boxed Long so a missing time can stay null, whereas the int fields id and isRead fall back
     * to 0.
     */
    @SerializedName("notificationTime")
    private Long notificationTime;
    @SerializedName("commId")
    private String commId;
    /**
     * Held as an int, not a boolean; nothing in this class gives meaning to its values.
     */
    @SerializedName("isRead")
    private int isRead;

    @SerializedName("notificationPayload")
    private String notificationPayload;


    public Notification() {

    }

    /**
     * Fields must be read in exactly the order writeToParcel wrote them, so a new field has to be
     * added at the same position in both methods, or every later value comes from the wrong slot.
     */
    public Notification(Parcel parcel) {
        id = parcel.readInt();
        title = parcel.readString();
        message = parcel.readString();
        type = parcel.readString();
        customerId = parcel.readString();
        membershipId = parcel.readString();
        // readValue restores the boxed value, so a missing notificationTime stays null.
        notificationTime = (Long) parcel.readValue(Long.class.getClassLoader());
        commId = parcel.readString();
        isRead = parcel.readInt();
        notificationPayload = parcel.readString();
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    public String getCommId() {
        return commId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public int getId() {
        return id;
    }

    public int getIsRead() {
        return isRead;
    }

    public String getMembershipId() {
        return membershipId;
    }

    public String getMessage() {
        return message;
    }

    public String getNotificationPayload() {
        return notificationPayload;
    }

    public Long getNotificationTime() {
        return notificationTime;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setCommId(String commId) {
        this.commId = commId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setMembershipId(String membershipId) {
        this.membershipId = membershipId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNotificationPayload(String notificationPayload) {
        this.notificationPayload = notificationPayload;
    }

    public void setNotificationTime(Long notificationTime) {
        this.notificationTime = notificationTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(title);
        parcel.writeString(message);
        parcel.writeString(type);
        parcel.writeString(customerId);
        parcel.writeString(membershipId);
        // writeLong would unbox and throw on a null time; writeValue also writes a type marker, so
        // it must stay paired with readValue in the constructor.
        parcel.writeValue(notificationTime);
        parcel.writeString(commId);
        parcel.writeInt(isRead);
        parcel.writeString(notificationPayload);
    }
}
