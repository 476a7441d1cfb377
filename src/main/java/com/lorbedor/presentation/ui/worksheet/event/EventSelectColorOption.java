/*
 * Parcelable event that wraps one TaskProjectOption picked as a color option. The option is
 * written as a nested Parcelable and read back with its own class loader.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.task.TaskProjectOption;

public class EventSelectColorOption implements Parcelable {

    public TaskProjectOption mTaskProjectOption;


    public EventSelectColorOption(TaskProjectOption taskProjectOption) {
        mTaskProjectOption = taskProjectOption;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also records the concrete class name, which the reader resolves with
        // TaskProjectOption's class loader.
        dest.writeParcelable(this.mTaskProjectOption, flags);
    }


    /**
     * A null option written by writeParcelable is read back as null, so receivers must allow for
     * it.
     */
    protected EventSelectColorOption(Parcel in) {
        this.mTaskProjectOption = in.readParcelable(TaskProjectOption.class.getClassLoader());
    }

    public static final Creator<EventSelectColorOption> CREATOR = new Creator<EventSelectColorOption>() {
        @Override
        public EventSelectColorOption createFromParcel(Parcel source) {
            return new EventSelectColorOption(source);
        }

        @Override
        public EventSelectColorOption[] newArray(int size) {
            return new EventSelectColorOption[size];
        }
    };
}
