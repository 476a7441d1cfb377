/*
 * Carries the two String values sessionId and state, read by Gson from JSON keys of the same names
 * and passed between Android components as a Parcelable.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LoginTwoFactor implements Parcelable {
    @SerializedName("sessionId")
    public String sessionId;
    @SerializedName("state")
    public String state;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * sessionId is written before state, and the Parcel constructor reads them in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sessionId);
        dest.writeString(this.state);
    }

    public LoginTwoFactor() {
    }

    protected LoginTwoFactor(Parcel in) {
        this.sessionId = in.readString();
        this.state = in.readString();
    }

    public static final Parcelable.Creator<LoginTwoFactor> CREATOR = new Parcelable.Creator<LoginTwoFactor>() {
        @Override
        public LoginTwoFactor createFromParcel(Parcel source) {
            return new LoginTwoFactor(source);
        }

        @Override
        public LoginTwoFactor[] newArray(int size) {
            return new LoginTwoFactor[size];
        }
    };
}
