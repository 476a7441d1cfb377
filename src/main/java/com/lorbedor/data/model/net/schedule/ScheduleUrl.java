/*
 * Wraps a single subscription URL from the server so that Gson can parse it and it can travel in a
 * Parcel.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ScheduleUrl implements Parcelable {
    @SerializedName("subscription_url")
    public String subscriptionUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.subscriptionUrl);
    }

    public ScheduleUrl() {
    }

    protected ScheduleUrl(Parcel in) {
        // Reads the one string written by writeToParcel. A null URL is written and read back as
        // null.
        this.subscriptionUrl = in.readString();
    }

    public static final Creator<ScheduleUrl> CREATOR = new Creator<ScheduleUrl>() {
        @Override
        public ScheduleUrl createFromParcel(Parcel source) {
            return new ScheduleUrl(source);
        }

        @Override
        public ScheduleUrl[] newArray(int size) {
            return new ScheduleUrl[size];
        }
    };
}
