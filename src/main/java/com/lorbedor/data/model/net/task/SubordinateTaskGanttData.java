/*
 * Holds a timestamp, a maximum-time string and a list of ChargeTasksKV entries, which Gson maps
 * from the capitalised JSON keys shown. Parceling writes the long, then the typed list, then
 * maxTime. The Parcel constructor mirrors that order and uses ChargeTasksKV.CREATOR for the list
 * elements.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubordinateTaskGanttData implements Parcelable {
    @SerializedName("TimeStamp")
    public long timeStamp;

    @SerializedName("MaxTime")
    public String maxTime;

    @SerializedName("AccountTasksKV")
    public ArrayList<ChargeTasksKV> accountTasksKVs;

    public SubordinateTaskGanttData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.timeStamp);
        // In the parcel the list sits between the two scalar fields, unlike the declaration order.
        // Both methods must keep it there, and a null list comes back as null.
        dest.writeTypedList(this.accountTasksKVs);
        dest.writeString(this.maxTime);
    }

    protected SubordinateTaskGanttData(Parcel in) {
        this.timeStamp = in.readLong();
        this.accountTasksKVs = in.createTypedArrayList(ChargeTasksKV.CREATOR);
        this.maxTime = in.readString();
    }

    public static final Creator<SubordinateTaskGanttData> CREATOR = new Creator<SubordinateTaskGanttData>() {
        @Override
        public SubordinateTaskGanttData createFromParcel(Parcel source) {
            return new SubordinateTaskGanttData(source);
        }

        @Override
        public SubordinateTaskGanttData[] newArray(int size) {
            return new SubordinateTaskGanttData[size];
        }
    };
}
