/*
 * Package-private point-of-interest record nested in MDH5LocationValueResponse, read by Gson and
 * passed as a Parcelable.
 */
package com.lorbedor.presentation.util.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

class MDH5PoiInfo implements Parcelable {
    /**
     * Gson fills title from the JSON key name, not title.
     */
    @SerializedName("name")
    public String title;
    @SerializedName("address")
    public String address;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Address is written before title, the reverse of the field order, and the Parcel
        // constructor and readFromParcel read in that same order.
        dest.writeString(this.address);
        dest.writeString(this.title);
    }

    public void readFromParcel(Parcel source) {
        this.address = source.readString();
        this.title = source.readString();
    }

    public MDH5PoiInfo() {
    }

    protected MDH5PoiInfo(Parcel in) {
        this.address = in.readString();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<MDH5PoiInfo> CREATOR = new Parcelable.Creator<MDH5PoiInfo>() {
        @Override
        public MDH5PoiInfo createFromParcel(Parcel source) {
            return new MDH5PoiInfo(source);
        }

        @Override
        public MDH5PoiInfo[] newArray(int size) {
            return new MDH5PoiInfo[size];
        }
    };
}
