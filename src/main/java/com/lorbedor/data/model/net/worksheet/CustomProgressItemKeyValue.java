package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CustomProgressItemKeyValue implements Parcelable {
    @SerializedName("key")
    public String key;
    @SerializedName("value")
    public String value;

    public CustomProgressItemKeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public CustomProgressItemKeyValue() {
    }

    protected CustomProgressItemKeyValue(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    public static final Creator<CustomProgressItemKeyValue> CREATOR = new Creator<CustomProgressItemKeyValue>() {
        @Override
        public CustomProgressItemKeyValue createFromParcel(Parcel source) {
            return new CustomProgressItemKeyValue(source);
        }

        @Override
        public CustomProgressItemKeyValue[] newArray(int size) {
            return new CustomProgressItemKeyValue[size];
        }
    };
}
