/*
 * Holds the file details used to update a control's value: name, extension, server, path, size,
 * link and a download flag. Its Parcelable methods write these fields in a fixed order and the
 * Parcel constructor reads them back in that order through CREATOR.
 */
package com.lorbedor.presentation.ui.reactnative.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateControlValueInfo implements Parcelable {

    public boolean allowDown;
    public String fileName;
    public String serverName;
    public String fileExt;
    public String originalFileName;
    public String filePath;
    public long fileSize;
    public String originLinkUrl;

    public UpdateControlValueInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is sent as one byte, 1 or 0, and the constructor treats any nonzero byte as
        // true.
        dest.writeByte(this.allowDown ? (byte) 1 : (byte) 0);
        dest.writeString(this.fileName);
        dest.writeString(this.serverName);
        dest.writeString(this.fileExt);
        dest.writeString(this.originalFileName);
        dest.writeString(this.filePath);
        dest.writeLong(this.fileSize);
        dest.writeString(this.originLinkUrl);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; fileSize is a long on both sides, so
     * switching either side to an int would misalign every later field.
     */
    protected UpdateControlValueInfo(Parcel in) {
        this.allowDown = in.readByte() != 0;
        this.fileName = in.readString();
        this.serverName = in.readString();
        this.fileExt = in.readString();
        this.originalFileName = in.readString();
        this.filePath = in.readString();
        this.fileSize = in.readLong();
        this.originLinkUrl = in.readString();
    }

    public static final Parcelable.Creator<UpdateControlValueInfo> CREATOR = new Parcelable.Creator<UpdateControlValueInfo>() {
        @Override
        public UpdateControlValueInfo createFromParcel(Parcel source) {
            return new UpdateControlValueInfo(source);
        }

        @Override
        public UpdateControlValueInfo[] newArray(int size) {
            return new UpdateControlValueInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
