/*
 * Maps a download key to a local file path as a database row, which DownloadRecord_Table persists.
 * The inherited curUserId is part of its composite primary key. It also parcels the superclass
 * portion and then key and path, in the same order the Parcel constructor reads them.
 */
package com.lorbedor.data.model.local.preview;

import android.os.Parcel;

import com.lorbedor.data.model.local.base.BaseDbModel;

public class DownloadRecord extends BaseDbModel {
    public String mKey;
    public String mFilePath;

    public DownloadRecord() {}

    /**
     * curUserId is not set here, so it keeps whatever the superclass provides.
     */
    public DownloadRecord(String mKey, String mFilePath) {
        this.mKey = mKey;
        this.mFilePath = mFilePath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mKey);
        dest.writeString(this.mFilePath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the superclass portion first, then key and path, mirroring writeToParcel.
     */
    protected DownloadRecord(Parcel in) {
        super(in);
        this.mKey = in.readString();
        this.mFilePath = in.readString();
    }

    public static final Creator<DownloadRecord> CREATOR = new Creator<DownloadRecord>() {
        @Override
        public DownloadRecord createFromParcel(Parcel source) {
            return new DownloadRecord(source);
        }

        @Override
        public DownloadRecord[] newArray(int size) {
            return new DownloadRecord[size];
        }
    };
}
