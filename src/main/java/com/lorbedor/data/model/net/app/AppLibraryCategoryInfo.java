/*
 * Pairs a category id with its display name, filled by Gson from categoryId and name. It is
 * parcelable so that AppLibrary can carry a typed list of these objects.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppLibraryCategoryInfo implements Parcelable {

    @SerializedName("categoryId")
    public String categoryId;
    @SerializedName("name")
    public String name;

    public AppLibraryCategoryInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id-then-name order must match the Parcel constructor. Both fields are strings, so a
        // mismatch would swap the values silently rather than fail.
        dest.writeString(this.categoryId);
        dest.writeString(this.name);
    }

    protected AppLibraryCategoryInfo(Parcel in) {
        this.categoryId = in.readString();
        this.name = in.readString();
    }

    public static final Creator<AppLibraryCategoryInfo> CREATOR = new Creator<AppLibraryCategoryInfo>() {
        @Override
        public AppLibraryCategoryInfo createFromParcel(Parcel source) {
            return new AppLibraryCategoryInfo(source);
        }

        @Override
        public AppLibraryCategoryInfo[] newArray(int size) {
            return new AppLibraryCategoryInfo[size];
        }
    };
}
