/*
 * Carries an app id and an AppRole and makes them Parcelable, with the string first and the role
 * as a nested Parcelable. The Parcel constructor reads them in the same order, which must be kept.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.app.AppRole;

public class EventRemoveMembers implements Parcelable {

    public String appId;
    public AppRole mAppRole;

    public EventRemoveMembers(String appId, AppRole mAppRole) {
        this.appId = appId;
        this.mAppRole = mAppRole;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeParcelable(this.mAppRole, flags);
    }

    /**
     * AppRole's class loader is passed so readParcelable can find the nested role's CREATOR.
     */
    protected EventRemoveMembers(Parcel in) {
        this.appId = in.readString();
        this.mAppRole = in.readParcelable(AppRole.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventRemoveMembers> CREATOR = new Parcelable.Creator<EventRemoveMembers>() {
        @Override
        public EventRemoveMembers createFromParcel(Parcel source) {
            return new EventRemoveMembers(source);
        }

        @Override
        public EventRemoveMembers[] newArray(int size) {
            return new EventRemoveMembers[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
