/*
 * Holds the extra identifiers attached to a message, which MessageBase carries in its extras
 * field. isCustomPage reads the type string, and getInviteUrl exposes the one private field.
 * writeToParcel, the Parcel constructor and readFromParcel all use one shared field order.
 */
package com.lorbedor.data.model.local.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class MessageExtras implements Parcelable {
    @SerializedName("appId")
    public String appId;
    @SerializedName("groupId")
    public String groupId;
    @SerializedName("worksheetId")
    public String worksheetId;
    @SerializedName("viewId")
    public String viewId;
    @SerializedName("rowId")
    public String rowId;
    @SerializedName("date")
    public String date;
    @SerializedName("entityid")
    public String entityid;
    @SerializedName("type")
    public String type;
    @SerializedName("portalRowId")
    public String portalRowId;
    /**
     * Private, yet Gson still fills it through reflection. Other code can read it only through
     * getInviteUrl.
     */
    @SerializedName("inviteUrl")
    private String inviteUrl;

    public boolean isCustomPage() {
        // True only when type is exactly "1". Null, "", " 1" and "01" all give false.
        return !TextUtils.isEmpty(type) && "1".equals(type);
    }

    public MessageExtras() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both readers below expect exactly this order of ten strings.
        dest.writeString(this.appId);
        dest.writeString(this.groupId);
        dest.writeString(this.worksheetId);
        dest.writeString(this.viewId);
        dest.writeString(this.rowId);
        dest.writeString(this.date);
        dest.writeString(this.entityid);
        dest.writeString(this.type);
        dest.writeString(portalRowId);
        dest.writeString(inviteUrl);
    }

    /**
     * Refills an existing instance. It must match writeToParcel and the constructor field for
     * field.
     */
    public void readFromParcel(Parcel source) {
        this.appId = source.readString();
        this.groupId = source.readString();
        this.worksheetId = source.readString();
        this.viewId = source.readString();
        this.rowId = source.readString();
        this.date = source.readString();
        this.entityid = source.readString();
        this.type = source.readString();
        this.portalRowId = source.readString();
        this.inviteUrl = source.readString();
    }

    protected MessageExtras(Parcel in) {
        this.appId = in.readString();
        this.groupId = in.readString();
        this.worksheetId = in.readString();
        this.viewId = in.readString();
        this.rowId = in.readString();
        this.date = in.readString();
        this.entityid = in.readString();
        this.type = in.readString();
        this.portalRowId = in.readString();
        this.inviteUrl = in.readString();
    }

    public static final Parcelable.Creator<MessageExtras> CREATOR = new Parcelable.Creator<MessageExtras>() {
        @Override
        public MessageExtras createFromParcel(Parcel source) {
            return new MessageExtras(source);
        }

        @Override
        public MessageExtras[] newArray(int size) {
            return new MessageExtras[size];
        }
    };

    public String getInviteUrl() {
        return inviteUrl;
    }
}
