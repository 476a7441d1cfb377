/*
 * Event object that carries an AuthEntity from an SSO login and can travel through a Parcel;
 * writeToParcel stores the entity as a nested Parcelable, and both the Parcel constructor and
 * readFromParcel read it back with AuthEntity's class loader.
 */
package com.lorbedor.presentation.ui.login.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.login.AuthEntity;

public class EventSSOLogin implements Parcelable {

    public EventSSOLogin(AuthEntity authEntity) {
        mAuthEntity = authEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mAuthEntity, flags);
    }

    /**
     * Overwrites mAuthEntity on an existing instance, so it must read the same single nested
     * Parcelable that writeToParcel wrote.
     */
    public void readFromParcel(Parcel source) {
        this.mAuthEntity = source.readParcelable(AuthEntity.class.getClassLoader());
    }

    protected EventSSOLogin(Parcel in) {
        this.mAuthEntity = in.readParcelable(AuthEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventSSOLogin> CREATOR = new Parcelable.Creator<EventSSOLogin>() {
        @Override
        public EventSSOLogin createFromParcel(Parcel source) {
            return new EventSSOLogin(source);
        }

        @Override
        public EventSSOLogin[] newArray(int size) {
            return new EventSSOLogin[size];
        }
    };

    public AuthEntity mAuthEntity;
}
