/*
 * Carries a contact's full name, account id and avatar, filled by Gson from the JSON keys on each
 * field and passed between Android components as a Parcelable. writeToParcel writes the three
 * strings in field order. The Parcel constructor (used by CREATOR) and readFromParcel read them
 * back in that same order, so any added field must go at the same position in all three.
 */
package com.lorbedor.presentation.util.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class H5Contact implements Parcelable {
    @SerializedName("full_name")
    public String full_name;
    @SerializedName("account_id")
    public String account_id;
    @SerializedName("avatar")
    public String avatar;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.full_name);
        dest.writeString(this.account_id);
        dest.writeString(this.avatar);
    }

    public void readFromParcel(Parcel source) {
        this.full_name = source.readString();
        this.account_id = source.readString();
        this.avatar = source.readString();
    }

    public H5Contact() {
    }

    protected H5Contact(Parcel in) {
        this.full_name = in.readString();
        this.account_id = in.readString();
        this.avatar = in.readString();
    }

    public static final Parcelable.Creator<H5Contact> CREATOR = new Parcelable.Creator<H5Contact>() {
        @Override
        public H5Contact createFromParcel(Parcel source) {
            return new H5Contact(source);
        }

        @Override
        public H5Contact[] newArray(int size) {
            return new H5Contact[size];
        }
    };
}
