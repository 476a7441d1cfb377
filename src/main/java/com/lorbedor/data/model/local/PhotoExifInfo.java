/*
 * Holds a photo's longitude, latitude, time string and address and passes them between Android
 * components as a Parcelable.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoExifInfo implements Parcelable {
    public double lon;
    public double lat;
    public String time;
    public String address;

    public PhotoExifInfo() {
    }

    /**
     * Leaves address null; it can be set afterwards through the public field.
     */
    public PhotoExifInfo(double lon, double lat, String time) {
        this.lon = lon;
        this.lat = lat;
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes lon, lat, time, address in that order; the Parcel constructor must read in the same
     * order, doubles before strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.lon);
        dest.writeDouble(this.lat);
        dest.writeString(this.time);
        dest.writeString(this.address);
    }

    protected PhotoExifInfo(Parcel in) {
        this.lon = in.readDouble();
        this.lat = in.readDouble();
        this.time = in.readString();
        this.address = in.readString();
    }

    public static final Creator<PhotoExifInfo> CREATOR = new Creator<PhotoExifInfo>() {
        @Override
        public PhotoExifInfo createFromParcel(Parcel source) {
            return new PhotoExifInfo(source);
        }

        @Override
        public PhotoExifInfo[] newArray(int size) {
            return new PhotoExifInfo[size];
        }
    };
}
