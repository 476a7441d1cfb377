/*
 * An event that carries an id on top of CheckableEvent's tag and action, and is Parcelable so it
 * can be written into a Parcel. writeToParcel writes the superclass fields and then mId. The
 * Parcel constructor reads them back in that same order, so the two must change together.
 */
package com.lorbedor.presentation.ui.workflow.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.presentation.eventbus.events.CheckableEvent;

public class EventTodoDetail extends CheckableEvent implements Parcelable {
    public EventTodoDetail(Class tag, String action, String mId) {
        super(tag, action);
        this.mId = mId;
    }

    public String mId;

    protected EventTodoDetail(Parcel in) {
        super(in);
        mId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<EventTodoDetail> CREATOR = new Parcelable.Creator<EventTodoDetail>() {
        @Override
        public EventTodoDetail createFromParcel(Parcel in) {
            return new EventTodoDetail(in);
        }

        @Override
        public EventTodoDetail[] newArray(int size) {
            return new EventTodoDetail[size];
        }
    };
}
