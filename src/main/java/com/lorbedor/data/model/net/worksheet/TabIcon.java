/*
 * Holds one icon URL, read from the JSON key iconUrl and parcelled as a single string.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TabIcon implements Parcelable {
    @SerializedName(value = "iconUrl")
    public String iconUrl;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.iconUrl);
    }

    /**
     * Replaces iconUrl with the next string in the Parcel, which may be null.
     */
    public void readFromParcel(Parcel source) {
        this.iconUrl = source.readString();
    }

    public TabIcon() {
    }

    /**
     * Called by CREATOR; reads the single string that writeToParcel wrote.
     */
    protected TabIcon(Parcel in) {
        this.iconUrl = in.readString();
    }

    public static final Parcelable.Creator<TabIcon> CREATOR = new Parcelable.Creator<TabIcon>() {
        @Override
        public TabIcon createFromParcel(Parcel source) {
            return new TabIcon(source);
        }

        @Override
        public TabIcon[] newArray(int size) {
            return new TabIcon[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
