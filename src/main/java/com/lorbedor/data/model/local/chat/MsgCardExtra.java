/*
 * Holds the extra identifiers of a message card (row, app, view, app section, worksheet and from),
 * serialized by Gson, stored as JSON text by MsgCardExtraConverter and parcelled inside MsgCard. A
 * parcel can be read two ways: the Parcel constructor builds a new instance, and readFromParcel
 * refills an existing one. Both follow the six-string order of writeToParcel.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MsgCardExtra implements Parcelable, Cloneable {
    @SerializedName("rowId")
    public String rowId;
    @SerializedName("appId")
    public String appId;
    @SerializedName("viewId")
    public String viewId;
    @SerializedName("appSectionId")
    public String appSectionId;
    @SerializedName("from")
    public String from;
    @SerializedName("worksheetId")
    public String worksheetId;

    public MsgCardExtra() {

    }

    /**
     * Leaves worksheetId and from null; the single-argument constructor below sets only rowId.
     */
    public MsgCardExtra(String rowId, String appId, String viewId, String appSectionId) {
        this.rowId = rowId;
        this.appId = appId;
        this.viewId = viewId;
        this.appSectionId = appSectionId;
    }

    public MsgCardExtra(String rowId) {
        this.rowId = rowId;
    }

    @Override
    protected MsgCardExtra clone() {
        try {
            // super.clone already copies all six fields, including worksheetId and from, which are
            // not reassigned below; the four assignments repeat that copy.
            MsgCardExtra msgCardExtra = (MsgCardExtra) super.clone();
            msgCardExtra.rowId = this.rowId;
            msgCardExtra.appId = this.appId;
            msgCardExtra.viewId = this.viewId;
            msgCardExtra.appSectionId = this.appSectionId;
            return msgCardExtra;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order must match readFromParcel and the Parcel constructor, which read the same
     * six strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rowId);
        dest.writeString(this.appId);
        dest.writeString(this.viewId);
        dest.writeString(this.appSectionId);
        dest.writeString(this.worksheetId);
        dest.writeString(this.from);

    }

    /**
     * Overwrites every field of this instance, so the parcel must hold data written by
     * writeToParcel and be positioned at the first of these six strings.
     */
    public void readFromParcel(Parcel source) {
        this.rowId = source.readString();
        this.appId = source.readString();
        this.viewId = source.readString();
        this.appSectionId = source.readString();
        this.worksheetId = source.readString();
        this.from = source.readString();
    }

    protected MsgCardExtra(Parcel in) {
        this.rowId = in.readString();
        this.appId = in.readString();
        this.viewId = in.readString();
        this.appSectionId = in.readString();
        this.worksheetId = in.readString();
        this.from = in.readString();
    }

    public static final Creator<MsgCardExtra> CREATOR = new Creator<MsgCardExtra>() {
        @Override
        public MsgCardExtra createFromParcel(Parcel source) {
            return new MsgCardExtra(source);
        }

        @Override
        public MsgCardExtra[] newArray(int size) {
            return new MsgCardExtra[size];
        }
    };
}
