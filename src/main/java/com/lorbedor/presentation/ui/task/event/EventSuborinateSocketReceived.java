/*
 * Wraps one ProjectSocketOutData value as a Parcelable event. The parcel holds only that nested
 * Parcelable: writeToParcel writes it, and the Parcel constructor that CREATOR calls reads it
 * back.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.ProjectSocketOutData;

public class EventSuborinateSocketReceived implements Parcelable {
    public ProjectSocketOutData data;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public EventSuborinateSocketReceived(ProjectSocketOutData data) {
        this.data = data;
    }

    protected EventSuborinateSocketReceived(Parcel in) {
        // The ProjectSocketOutData class loader is passed so the nested Parcelable can be resolved
        // when read. A null data field goes into the parcel and comes back out as null.
        this.data = in.readParcelable(ProjectSocketOutData.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventSuborinateSocketReceived> CREATOR = new Parcelable.Creator<EventSuborinateSocketReceived>() {
        @Override
        public EventSuborinateSocketReceived createFromParcel(Parcel source) {
            return new EventSuborinateSocketReceived(source);
        }

        @Override
        public EventSuborinateSocketReceived[] newArray(int size) {
            return new EventSuborinateSocketReceived[size];
        }
    };
}
