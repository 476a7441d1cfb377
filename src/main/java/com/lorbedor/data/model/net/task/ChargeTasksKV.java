/*
 * Pairs one person in charge with the Gantt tasks assigned to them, as parsed by Gson from the
 * charge and tasks keys. Parceling writes the charge object and then the typed task list, and the
 * Parcel constructor reads them back in that order using each class's loader or CREATOR.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChargeTasksKV implements Parcelable {
    @SerializedName("charge")
    public FolderGanttCharge charge;
    @SerializedName("tasks")
    public ArrayList<GanttTasks> tasks;

    protected ChargeTasksKV(Parcel in) {
        charge = in.readParcelable(FolderGanttCharge.class.getClassLoader());
        tasks = in.createTypedArrayList(GanttTasks.CREATOR);
    }

    public ChargeTasksKV() {
    }

    public static final Creator<ChargeTasksKV> CREATOR = new Creator<ChargeTasksKV>() {
        @Override
        public ChargeTasksKV createFromParcel(Parcel in) {
            return new ChargeTasksKV(in);
        }

        @Override
        public ChargeTasksKV[] newArray(int size) {
            return new ChargeTasksKV[size];
        }
    };

    @Override
    public String toString() {
        return "ChargeTasksKV{" +
                "charge=" + charge +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(charge, flags);
        dest.writeTypedList(tasks);
    }
}
