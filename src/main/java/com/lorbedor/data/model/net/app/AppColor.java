/*
 * Pairs a color string with a selected flag and passes both as a Parcelable.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

public class AppColor implements Parcelable {
    public boolean isSelected;
    public String color;

    public AppColor() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The color is written before the flag, the reverse of the field order, and the Parcel
        // constructor reads them in that same order. The flag travels as one byte.
        dest.writeString(this.color);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    protected AppColor(Parcel in) {
        this.color = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<AppColor> CREATOR = new Creator<AppColor>() {
        @Override
        public AppColor createFromParcel(Parcel source) {
            return new AppColor(source);
        }

        @Override
        public AppColor[] newArray(int size) {
            return new AppColor[size];
        }
    };
}
