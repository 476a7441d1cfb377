/*
 * Holds an audio file's path, name, type and key, filled by Gson from filePath, fileName, fileType
 * and fileKey and reached through getters and setters. The Parcelable methods copy path, name and
 * type in that order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EventAudioFile implements Parcelable {

    /**
     * The fields are private, so outside code reads and changes them only through the accessors at
     * the end of the class.
     */
    @SerializedName("filePath")
    private String mFilePath;
    @SerializedName("fileName")
    private String mFileName;
    @SerializedName("fileType")
    private String mFileType;

    @SerializedName("fileKey")
    private String mFileKey;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // readFromParcel and the Parcel constructor both expect exactly these three strings in
        // this order; null values round-trip as null.
        dest.writeString(this.mFilePath);
        dest.writeString(this.mFileName);
        dest.writeString(this.mFileType);
    }

    public void readFromParcel(Parcel source) {
        this.mFilePath = source.readString();
        this.mFileName = source.readString();
        this.mFileType = source.readString();
    }

    public EventAudioFile() {
    }

    protected EventAudioFile(Parcel in) {
        this.mFilePath = in.readString();
        this.mFileName = in.readString();
        this.mFileType = in.readString();
    }

    /**
     * CREATOR builds a new object through the Parcel constructor, while readFromParcel refills an
     * existing one.
     */
    public static final Parcelable.Creator<EventAudioFile> CREATOR = new Parcelable.Creator<EventAudioFile>() {
        @Override
        public EventAudioFile createFromParcel(Parcel source) {
            return new EventAudioFile(source);
        }

        @Override
        public EventAudioFile[] newArray(int size) {
            return new EventAudioFile[size];
        }
    };

    /**
     * Returns whatever Gson or setFileKey last stored, or null on a new instance.
     */
    public String getFileKey() {
        return mFileKey;
    }

    public String getFileName() {
        return mFileName;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public String getFileType() {
        return mFileType;
    }

    public void setFileKey(String fileKey) {
        this.mFileKey = fileKey;
    }

    public void setFileName(String fileName) {
        this.mFileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.mFilePath = filePath;
    }

    public void setFileType(String fileType) {
        this.mFileType = fileType;
    }
}
