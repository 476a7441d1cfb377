/*
 * Top-level Gantt payload for a folder: an id, a time value, min and max time strings, and a list
 * of ChargeTasksKV groups that each pair a person with their tasks. Gson fills it from JSON, and
 * the Parcel form nests each group, which in turn nests its tasks. Two source-only annotation
 * types hold int constants for display range and depth.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class FolderTaskGanttData implements Parcelable {
    @SerializedName("time")
    public long time;

    @SerializedName("id")
    public String id;
    @SerializedName("chargeTasksKV")
    public ArrayList<ChargeTasksKV> chargeTasksKV;

    @SerializedName("maxTime")
    public String maxTime;

    @SerializedName("minTime")
    public String minTime;

    /**
     * Reads id before time to match writeToParcel rather than the field declaration order, and
     * rebuilds the list with ChargeTasksKV.CREATOR.
     */
    protected FolderTaskGanttData(Parcel in) {
        id = in.readString();
        time = in.readLong();
        chargeTasksKV = in.createTypedArrayList(ChargeTasksKV.CREATOR);
        maxTime = in.readString();
        minTime = in.readString();
    }

    public FolderTaskGanttData() {
    }

    public static final Creator<FolderTaskGanttData> CREATOR = new Creator<FolderTaskGanttData>() {
        @Override
        public FolderTaskGanttData createFromParcel(Parcel in) {
            return new FolderTaskGanttData(in);
        }

        @Override
        public FolderTaskGanttData[] newArray(int size) {
            return new FolderTaskGanttData[size];
        }
    };

    /**
     * Source retention means these annotations exist only at compile time, and the values 0 to 2
     * are plain ints.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShowType {
        int By_day = 0;
        int By_week = 1;
        int By_month = 2;
    }

    /**
     * The values run from 1 to 5, with All as 6.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShowGrade {
        int One_grade = 1;
        int Two_grade = 2;
        int Three_grade = 3;
        int Four_grade = 4;
        int Five_grade = 5;
        int All = 6;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeLong(time);
        dest.writeTypedList(chargeTasksKV);
        dest.writeString(maxTime);
        dest.writeString(minTime);
    }
}
