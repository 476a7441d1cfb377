/*
 * Holds two task counters parsed from JSON and makes them Parcelable, writing and reading the two
 * ints in the same order.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TwoTypeTaskCount implements Parcelable {

    @SerializedName("overNotStarted")
    public int overNotStarted; // 逾期未启动

    @SerializedName("expiredUnfinished")
    public int expiredUnfinished; //到期未完成

    /**
     * Counters missing from the JSON stay 0, the int default, so a count of 0 cannot be told apart
     * from an absent key.
     */
    public TwoTypeTaskCount() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // overNotStarted is written first and read first; swapping either side would swap the two
        // counts silently.
        dest.writeInt(this.overNotStarted);
        dest.writeInt(this.expiredUnfinished);
    }

    protected TwoTypeTaskCount(Parcel in) {
        this.overNotStarted = in.readInt();
        this.expiredUnfinished = in.readInt();
    }

    public static final Creator<TwoTypeTaskCount> CREATOR = new Creator<TwoTypeTaskCount>() {
        @Override
        public TwoTypeTaskCount createFromParcel(Parcel source) {
            return new TwoTypeTaskCount(source);
        }

        @Override
        public TwoTypeTaskCount[] newArray(int size) {
            return new TwoTypeTaskCount[size];
        }
    };
}
