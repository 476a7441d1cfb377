/*
 * Carries the id and icon URL of a newly created worksheet, filled by Gson through the
 * SerializedName names, and passes between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must keep the same order, workSheetId then iconUrl, or the two strings
 * swap.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NewCreateWorkSheet implements Parcelable {

    @SerializedName("workSheetId")
    public String workSheetId;

    @SerializedName("iconUrl")
    public String iconUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.workSheetId);
        dest.writeString(this.iconUrl);
    }

    public NewCreateWorkSheet() {
    }

    protected NewCreateWorkSheet(Parcel in) {
        this.workSheetId = in.readString();
        this.iconUrl = in.readString();
    }

    public static final Parcelable.Creator<NewCreateWorkSheet> CREATOR = new Parcelable.Creator<NewCreateWorkSheet>() {
        @Override
        public NewCreateWorkSheet createFromParcel(Parcel source) {
            return new NewCreateWorkSheet(source);
        }

        @Override
        public NewCreateWorkSheet[] newArray(int size) {
            return new NewCreateWorkSheet[size];
        }
    };
}
