/*
 * Holds a two-string payload that Gson fills from the JSON keys "pid" and "ts" and that can be
 * carried through an Android Parcel. writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package com.lorbedor.data.model.net.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ContactChangeSocketMessage implements Parcelable {
    @SerializedName("pid")
    public String mCompanyId;
    @SerializedName("ts")
    public String mTimeStamp;// 时间戳

    public static final Creator<ContactChangeSocketMessage> CREATOR = new Creator<ContactChangeSocketMessage>() {
        @Override
        public ContactChangeSocketMessage createFromParcel(Parcel in) {
            return new ContactChangeSocketMessage(in);
        }

        @Override
        public ContactChangeSocketMessage[] newArray(int size) {
            return new ContactChangeSocketMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel data is positional, so the company id goes first and the timestamp second, matching
     * the read order in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCompanyId);
        dest.writeString(mTimeStamp);
    }

    public ContactChangeSocketMessage() {
    }

    protected ContactChangeSocketMessage(Parcel in) {
        mCompanyId = in.readString();
        mTimeStamp = in.readString();
    }
}
