/*
 * Carries an app id together with an AppRole and flattens both into an Android Parcel so the pair
 * can be rebuilt elsewhere. writeToParcel and the Parcel constructor must handle the fields in the
 * same order: the string first, then the role.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.app.AppRole;

public class EventAddRoleMembers implements Parcelable {

    public String appId;
    public AppRole mAppRole;

    public EventAddRoleMembers(String appId, AppRole appRole) {
        this.appId = appId;
        mAppRole = appRole;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeParcelable(this.mAppRole, flags);
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel. AppRole's own class loader is
     * passed so that its CREATOR can be resolved.
     */
    protected EventAddRoleMembers(Parcel in) {
        this.appId = in.readString();
        this.mAppRole = in.readParcelable(AppRole.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventAddRoleMembers> CREATOR = new Parcelable.Creator<EventAddRoleMembers>() {
        @Override
        public EventAddRoleMembers createFromParcel(Parcel source) {
            return new EventAddRoleMembers(source);
        }

        @Override
        public EventAddRoleMembers[] newArray(int size) {
            return new EventAddRoleMembers[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
