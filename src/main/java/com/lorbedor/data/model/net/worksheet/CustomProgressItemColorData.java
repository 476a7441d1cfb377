/*
 * Carries a color setting made of a single color string, a type number and a list of key-value
 * color entries, readable from JSON through Gson and passable through a Parcel. getColor returns
 * the stored color only after passing it through MDBeanColorUtils.getAlphaHexString, while
 * setColor stores the raw string.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.util.MDBeanColorUtils;

import java.util.ArrayList;

public class CustomProgressItemColorData implements Parcelable {
    @SerializedName("color")
    private String color;
    @SerializedName("type")
    public int type;
    @SerializedName("colors")
    public ArrayList<CustomProgressItemKeyValue> colors = new ArrayList<>();

    public String getColor() {
        return MDBeanColorUtils.getInstance().getAlphaHexString(color);
    }

    public void setColor(String color) {
        this.color = color;
    }

    public CustomProgressItemColorData() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order is type, color, colors, which differs from field order; both readers
        // depend on it.
        parcel.writeInt(type);
        parcel.writeString(color);
        parcel.writeTypedList(colors);
    }

    public void readFromParcel(Parcel source) {
        this.type = source.readInt();
        this.color = source.readString();
        this.colors = source.createTypedArrayList(CustomProgressItemKeyValue.CREATOR);
    }

    protected CustomProgressItemColorData(Parcel in) {
        this.type = in.readInt();
        this.color = in.readString();
        this.colors = in.createTypedArrayList(CustomProgressItemKeyValue.CREATOR);
    }

    public static final Parcelable.Creator<CustomProgressItemColorData> CREATOR = new Parcelable.Creator<CustomProgressItemColorData>() {
        @Override
        public CustomProgressItemColorData createFromParcel(Parcel source) {
            return new CustomProgressItemColorData(source);
        }

        @Override
        public CustomProgressItemColorData[] newArray(int size) {
            return new CustomProgressItemColorData[size];
        }
    };
}
