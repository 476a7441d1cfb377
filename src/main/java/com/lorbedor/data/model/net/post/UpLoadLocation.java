package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The location sent with a post or comment.
 */
public class UpLoadLocation implements Parcelable {
    public String address;
    public String name;
    public double longitude;
    public double latitude;

    public UpLoadLocation() {
    }

    protected UpLoadLocation(Parcel in) {
        this.address = in.readString();
        this.name = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeString(this.name);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UpLoadLocation> CREATOR = new Creator<UpLoadLocation>() {
        @Override
        public UpLoadLocation createFromParcel(Parcel source) {
            return new UpLoadLocation(source);
        }

        @Override
        public UpLoadLocation[] newArray(int size) {
            return new UpLoadLocation[size];
        }
    };
}
