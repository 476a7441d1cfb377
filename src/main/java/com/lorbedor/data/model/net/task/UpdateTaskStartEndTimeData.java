/*
 * Holds a time_lock flag and an array of UpdateType codes parsed from JSON by Gson, and makes both
 * Parcelable in a fixed order, flag first.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class UpdateTaskStartEndTimeData implements Parcelable {

    /**
     * UpdateType is kept only in source, so nothing checks at runtime that parsed values stay
     * within 0 to 5; Gson stores any int it finds.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UpdateType {
        int Default = 0;
        int AllSubTaskStartNotFront = 1;
        int ParentStartWithSubStart = 2;
        int SubEndWithParent = 3;
        int SubStartNotFrontParent = 4;
        int SubEndNotAfterParent = 5;
    }

    @SerializedName("time_lock")
    public boolean time_lock;

    /**
     * May hold any number of codes, or be null when the key is absent.
     */
    @SerializedName("update_types")
    public @UpdateType int[] update_types;

    public UpdateTaskStartEndTimeData() {
    }


    public static final Creator<UpdateTaskStartEndTimeData> CREATOR = new Creator<UpdateTaskStartEndTimeData>() {
        @Override
        public UpdateTaskStartEndTimeData createFromParcel(Parcel in) {
            return new UpdateTaskStartEndTimeData(in);
        }

        @Override
        public UpdateTaskStartEndTimeData[] newArray(int size) {
            return new UpdateTaskStartEndTimeData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.time_lock ? (byte) 1 : (byte) 0);
        // writeIntArray writes a length and the values, and createIntArray rebuilds a new array,
        // so a null array comes back as null.
        dest.writeIntArray(this.update_types);
    }

    protected UpdateTaskStartEndTimeData(Parcel in) {
        this.time_lock = in.readByte() != 0;
        this.update_types = in.createIntArray();
    }
}
