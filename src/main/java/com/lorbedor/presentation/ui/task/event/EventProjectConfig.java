/*
 * Parcelable event carrying a sender class and an int stage setting. The fields are declared at
 * the end of the class, but they are written and read in the order class and then int.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventProjectConfig implements Parcelable {

    /**
     * Leaves mFromClass null and stageConfig 0 until the caller assigns them.
     */
    public EventProjectConfig() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Class is written as a Serializable object, so the Parcel constructor must read it
        // first and cast it back.
        dest.writeSerializable(this.mFromClass);
        dest.writeInt(this.stageConfig);
    }

    protected EventProjectConfig(Parcel in) {
        this.mFromClass = (Class) in.readSerializable();
        this.stageConfig = in.readInt();
    }

    public static final Creator<EventProjectConfig> CREATOR = new Creator<EventProjectConfig>() {
        @Override
        public EventProjectConfig createFromParcel(Parcel source) {
            return new EventProjectConfig(source);
        }

        @Override
        public EventProjectConfig[] newArray(int size) {
            return new EventProjectConfig[size];
        }
    };

    public Class mFromClass;
    public int stageConfig;
}
