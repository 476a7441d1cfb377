/*
 * Wraps one HomeApp object and makes it Parcelable by writing it as a nested Parcelable.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.apk.HomeApp;

public class EventInstallAppSuccess implements Parcelable {

    public HomeApp mHomeApp;

    public EventInstallAppSuccess(HomeApp homeApp) {
        mHomeApp = homeApp;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mHomeApp, flags);
    }


    /**
     * Reads back the single HomeApp entry. HomeApp's class loader is needed so its creator can be
     * resolved.
     */
    protected EventInstallAppSuccess(Parcel in) {
        this.mHomeApp = in.readParcelable(HomeApp.class.getClassLoader());
    }

    /**
     * Android locates this creator by the field name CREATOR when unpacking, so the name must
     * stay.
     */
    public static final Creator<EventInstallAppSuccess> CREATOR = new Creator<EventInstallAppSuccess>() {
        @Override
        public EventInstallAppSuccess createFromParcel(Parcel source) {
            return new EventInstallAppSuccess(source);
        }

        @Override
        public EventInstallAppSuccess[] newArray(int size) {
            return new EventInstallAppSuccess[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
