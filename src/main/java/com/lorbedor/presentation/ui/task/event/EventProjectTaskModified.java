/*
 * Parcelable event wrapping one ProjectSocketOutData, which passes through a Parcel as a nested
 * Parcelable.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.ProjectSocketOutData;

public class EventProjectTaskModified implements Parcelable {

    public ProjectSocketOutData data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested write records the object's class, so a null data field is written and read
        // back as null.
        dest.writeParcelable(this.data, flags);
    }

    /**
     * Leaves data null until the caller assigns it.
     */
    public EventProjectTaskModified() {
    }

    protected EventProjectTaskModified(Parcel in) {
        // ProjectSocketOutData's class loader is needed to resolve the nested object when reading.
        this.data = in.readParcelable(ProjectSocketOutData.class.getClassLoader());
    }

    public static final Creator<EventProjectTaskModified> CREATOR = new Creator<EventProjectTaskModified>() {
        @Override
        public EventProjectTaskModified createFromParcel(Parcel source) {
            return new EventProjectTaskModified(source);
        }

        @Override
        public EventProjectTaskModified[] newArray(int size) {
            return new EventProjectTaskModified[size];
        }
    };
}
