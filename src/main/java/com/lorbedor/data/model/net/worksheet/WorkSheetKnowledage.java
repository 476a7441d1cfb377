/*
 * Holds the metadata of one file attached to a worksheet, as read from JSON by Gson: ids, original
 * name, extension, size, viewUrl and permission flags. The same data is carried across a Parcel.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetKnowledage implements Parcelable {
    @SerializedName("isUpload")
    public boolean isUpload;
    @SerializedName("fileID")
    public String fileID;
    @SerializedName("refId")
    public String refId;
    @SerializedName("originalFileName")
    public String originalFileName;
    @SerializedName("fileExt")
    public String fileExt;
    @SerializedName("fileSize")
    public long fileSize;
    @SerializedName("allowDown")
    public boolean allowDown;
    @SerializedName("viewUrl")
    public String viewUrl;
    @SerializedName("isEdit")
    public boolean isEdit;
    @SerializedName("index")
    public int index;

    public WorkSheetKnowledage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is stored as one byte, 1 for true and 0 for false, and the constructor
        // turns any non-zero byte back into true.
        dest.writeByte(this.isUpload ? (byte) 1 : (byte) 0);
        dest.writeString(this.fileID);
        dest.writeString(this.refId);
        dest.writeString(this.originalFileName);
        dest.writeString(this.fileExt);
        // fileSize is a long, so it needs writeLong and readLong. Reading it with readInt would
        // take only four of its eight bytes and misalign every field after it.
        dest.writeLong(this.fileSize);
        dest.writeByte(this.allowDown ? (byte) 1 : (byte) 0);
        dest.writeString(this.viewUrl);
        dest.writeByte(this.isEdit ? (byte) 1 : (byte) 0);
        dest.writeInt(this.index);
    }

    /**
     * Called from CREATOR. It reads the ten values in the order writeToParcel wrote them, mixing
     * byte, string, long and int reads.
     */
    protected WorkSheetKnowledage(Parcel in) {
        this.isUpload = in.readByte() != 0;
        this.fileID = in.readString();
        this.refId = in.readString();
        this.originalFileName = in.readString();
        this.fileExt = in.readString();
        this.fileSize = in.readLong();
        this.allowDown = in.readByte() != 0;
        this.viewUrl = in.readString();
        this.isEdit = in.readByte() != 0;
        this.index = in.readInt();
    }

    public static final Parcelable.Creator<WorkSheetKnowledage> CREATOR = new Parcelable.Creator<WorkSheetKnowledage>() {
        @Override
        public WorkSheetKnowledage createFromParcel(Parcel source) {
            return new WorkSheetKnowledage(source);
        }

        @Override
        public WorkSheetKnowledage[] newArray(int size) {
            return new WorkSheetKnowledage[size];
        }
    };
}
