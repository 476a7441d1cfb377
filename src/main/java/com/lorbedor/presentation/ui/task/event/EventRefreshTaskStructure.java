/*
 * Parcelable event that may carry a Throwable; the no-argument constructor leaves it null.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

//刷新流程详情
public class EventRefreshTaskStructure implements Parcelable {

    public Throwable e;

    public EventRefreshTaskStructure() {
    }

    public EventRefreshTaskStructure(Throwable throwable) {
        this.e = throwable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Throwable is Serializable, so it is written with Java serialization; a null value is
        // written and read back as null.
        dest.writeSerializable(this.e);
    }

    protected EventRefreshTaskStructure(Parcel in) {
        // The cast is needed because readSerializable returns a Serializable.
        this.e = (Throwable) in.readSerializable();
    }

    public static final Creator<EventRefreshTaskStructure> CREATOR = new Creator<EventRefreshTaskStructure>() {
        @Override
        public EventRefreshTaskStructure createFromParcel(Parcel source) {
            return new EventRefreshTaskStructure(source);
        }

        @Override
        public EventRefreshTaskStructure[] newArray(int size) {
            return new EventRefreshTaskStructure[size];
        }
    };
}
