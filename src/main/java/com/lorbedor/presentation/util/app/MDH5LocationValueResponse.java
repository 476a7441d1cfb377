/*
 * Holds a location result with title, address, latitude, longitude, coordinate and a nested
 * MDH5PoiInfo, each field named after the JSON key Gson reads. As a Parcelable it writes poi, lon
 * and lat.
 */
package com.lorbedor.presentation.util.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MDH5LocationValueResponse implements Parcelable {
    @SerializedName("title")
    public String title;
    @SerializedName("address")
    public String address;
    @SerializedName("lat")
    public String lat;
    @SerializedName("lon")
    public String lon;
    @SerializedName("coordinate")
    public String coordinate;
    @SerializedName("poi")
    public MDH5PoiInfo poi;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is poi, lon, lat, and the Parcel constructor and readFromParcel read in that
        // same order. The poi is rebuilt through MDH5PoiInfo's CREATOR, which needs that class's
        // loader.
        dest.writeParcelable(this.poi, flags);
        dest.writeString(this.lon);
        dest.writeString(this.lat);
    }

    public void readFromParcel(Parcel source) {
        this.poi = source.readParcelable(MDH5PoiInfo.class.getClassLoader());
        this.lon = source.readString();
        this.lat = source.readString();
    }

    public MDH5LocationValueResponse() {
    }

    protected MDH5LocationValueResponse(Parcel in) {
        this.poi = in.readParcelable(MDH5PoiInfo.class.getClassLoader());
        this.lon = in.readString();
        this.lat = in.readString();
    }

    public static final Parcelable.Creator<MDH5LocationValueResponse> CREATOR = new Parcelable.Creator<MDH5LocationValueResponse>() {
        @Override
        public MDH5LocationValueResponse createFromParcel(Parcel source) {
            return new MDH5LocationValueResponse(source);
        }

        @Override
        public MDH5LocationValueResponse[] newArray(int size) {
            return new MDH5LocationValueResponse[size];
        }
    };
}
