/*
 * Carries a module type together with a row and column position, read by Gson from JSON and passed
 * between components as a Parcelable.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SortItem implements Parcelable {
    /**
     * Boxed Integer fields let a key missing from the JSON stay null rather than become 0.
     */
    @SerializedName("moduleType")
    public Integer mModuleType;
    @SerializedName("row")
    public Integer mRow;
    @SerializedName("col")
    public Integer mCol;

    public SortItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so null Integers survive the round trip. Both
        // readers must take the three values in this same order, casting each back to Integer.
        dest.writeValue(this.mModuleType);
        dest.writeValue(this.mRow);
        dest.writeValue(this.mCol);
    }

    public void readFromParcel(Parcel source) {
        this.mModuleType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.mRow = (Integer) source.readValue(Integer.class.getClassLoader());
        this.mCol = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    protected SortItem(Parcel in) {
        this.mModuleType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mRow = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mCol = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<SortItem> CREATOR = new Creator<SortItem>() {
        @Override
        public SortItem createFromParcel(Parcel source) {
            return new SortItem(source);
        }

        @Override
        public SortItem[] newArray(int size) {
            return new SortItem[size];
        }
    };
}
