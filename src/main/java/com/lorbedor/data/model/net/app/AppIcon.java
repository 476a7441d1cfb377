/*
 * Holds an icon URL and whether that icon is selected, and can be parceled between Android
 * components.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

public class AppIcon implements Parcelable {

    public String iconUrl;
    public boolean isSelected;

    public AppIcon() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.iconUrl);
        // The flag is stored as one byte, 1 for true and 0 for false. The reading side treats any
        // non-zero byte as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    protected AppIcon(Parcel in) {
        this.iconUrl = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<AppIcon> CREATOR = new Creator<AppIcon>() {
        @Override
        public AppIcon createFromParcel(Parcel source) {
            return new AppIcon(source);
        }

        @Override
        public AppIcon[] newArray(int size) {
            return new AppIcon[size];
        }
    };
}
