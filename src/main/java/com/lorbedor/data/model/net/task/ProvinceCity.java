/*
 * Holds an id and display name pair that Gson can read and that passes through a Parcel as two
 * strings, id first.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProvinceCity implements Parcelable {

    /**
     * Gson accepts either "id" or "code" as the JSON key for this field, and writes it back under
     * "id".
     */
    @SerializedName(value = "id", alternate = "code")
    public String id;

    @SerializedName("name")
    public String name;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    public ProvinceCity() {
    }

    protected ProvinceCity(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<ProvinceCity> CREATOR = new Parcelable.Creator<ProvinceCity>() {
        @Override
        public ProvinceCity createFromParcel(Parcel source) {
            return new ProvinceCity(source);
        }

        @Override
        public ProvinceCity[] newArray(int size) {
            return new ProvinceCity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
