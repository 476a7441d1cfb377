/*
 * Describes one worksheet file attachment, parsed from JSON by Gson and carried between Android
 * components as a Parcelable. writeToParcel and both read paths walk the same twelve fields in the
 * same order. The read paths are the Parcel constructor used by CREATOR and readFromParcel, which
 * reuses an instance. Adding a field means adding it at the same position in all three.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetAttachments implements Parcelable {

    @SerializedName("fileID")
    public String fileID;
    @SerializedName("fileSize")
    public long fileSize;
    @SerializedName("serverName")
    public String serverName;
    @SerializedName("filePath")
    public String filePath;
    @SerializedName("fileName")
    public String fileName;
    @SerializedName("fileExt")
    public String fileExt;
    @SerializedName("originalFileName")
    public String originalFileName;
    @SerializedName("key")
    public String key;
    @SerializedName("oldOriginalFileName")
    public String oldOriginalFileName;
    @SerializedName("isEdit")
    public boolean isEdit;
    @SerializedName("index")
    public int index;
    /**
     * Has no SerializedName, so Gson maps it under its own field name "allowDown". It is still
     * parcelled, as the last byte.
     */
    public boolean allowDown;

    /**
     * Leaves every field at its Java default (null, 0 or false) for Gson or the caller to fill.
     */
    public WorkSheetAttachments() {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileID);
        // fileSize is a long, so the readers must use readLong here; reading it as an int would
        // shift every later field.
        dest.writeLong(this.fileSize);
        dest.writeString(this.serverName);
        dest.writeString(this.filePath);
        dest.writeString(this.fileName);
        dest.writeString(this.fileExt);
        dest.writeString(this.originalFileName);
        dest.writeString(this.key);
        dest.writeString(this.oldOriginalFileName);
        // The boolean is stored as byte 1 for true and 0 for false, and both readers turn any
        // nonzero byte back into true.
        dest.writeByte(this.isEdit ? (byte) 1 : (byte) 0);
        dest.writeInt(this.index);
        dest.writeByte(this.allowDown ? (byte) 1 : (byte) 0);
    }

    /**
     * Overwrites all fields of this instance from the parcel. source must be positioned at data
     * written by writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.fileID = source.readString();
        this.fileSize = source.readLong();
        this.serverName = source.readString();
        this.filePath = source.readString();
        this.fileName = source.readString();
        this.fileExt = source.readString();
        this.originalFileName = source.readString();
        this.key = source.readString();
        this.oldOriginalFileName = source.readString();
        this.isEdit = source.readByte() != 0;
        this.index = source.readInt();
        this.allowDown = source.readByte() != 0;
    }

    protected WorkSheetAttachments(Parcel in) {
        this.fileID = in.readString();
        this.fileSize = in.readLong();
        this.serverName = in.readString();
        this.filePath = in.readString();
        this.fileName = in.readString();
        this.fileExt = in.readString();
        this.originalFileName = in.readString();
        this.key = in.readString();
        this.oldOriginalFileName = in.readString();
        this.isEdit = in.readByte() != 0;
        this.index = in.readInt();
        this.allowDown = in.readByte() != 0;
    }

    public static final Creator<WorkSheetAttachments> CREATOR = new Creator<WorkSheetAttachments>() {
        @Override
        public WorkSheetAttachments createFromParcel(Parcel source) {
            return new WorkSheetAttachments(source);
        }

        @Override
        public WorkSheetAttachments[] newArray(int size) {
            return new WorkSheetAttachments[size];
        }
    };
}
