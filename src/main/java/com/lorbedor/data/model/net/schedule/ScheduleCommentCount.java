/*
 * Wraps a single comment count from a JSON response so that Gson can parse it and it can be passed
 * in a Parcel.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ScheduleCommentCount implements Parcelable {
    @SerializedName("count")
    public int count;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
    }

    public ScheduleCommentCount() {
    }

    protected ScheduleCommentCount(Parcel in) {
        // Reads the one int written by writeToParcel. A count missing from the JSON leaves the
        // field at its default of 0.
        this.count = in.readInt();
    }

    public static final Creator<ScheduleCommentCount> CREATOR = new Creator<ScheduleCommentCount>() {
        @Override
        public ScheduleCommentCount createFromParcel(Parcel source) {
            return new ScheduleCommentCount(source);
        }

        @Override
        public ScheduleCommentCount[] newArray(int size) {
            return new ScheduleCommentCount[size];
        }
    };
}
