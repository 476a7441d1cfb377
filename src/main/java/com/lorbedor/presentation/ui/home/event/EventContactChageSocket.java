/*
 * Wraps one ContactChangeSocketMessage as an event object that can be flattened into a Parcel and
 * rebuilt through CREATOR. The message is the only state, and it is written and read as a single
 * nested Parcelable.
 */
package com.lorbedor.presentation.ui.home.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.user.ContactChangeSocketMessage;

public class EventContactChageSocket implements Parcelable {

    public ContactChangeSocketMessage mContactChangeSocketMessage;

    public EventContactChageSocket(ContactChangeSocketMessage contactChangeSocketMessage) {
        mContactChangeSocketMessage = contactChangeSocketMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The class name written here is resolved on read with ContactChangeSocketMessage's class
        // loader; a null message round-trips as null.
        dest.writeParcelable(this.mContactChangeSocketMessage, flags);
    }

    /**
     * Leaves the message null, and such an event still parcels because writeParcelable accepts
     * null.
     */
    public EventContactChageSocket() {
    }

    protected EventContactChageSocket(Parcel in) {
        this.mContactChangeSocketMessage = in.readParcelable(ContactChangeSocketMessage.class.getClassLoader());
    }

    public static final Creator<EventContactChageSocket> CREATOR = new Creator<EventContactChageSocket>() {
        @Override
        public EventContactChageSocket createFromParcel(Parcel source) {
            return new EventContactChageSocket(source);
        }

        @Override
        public EventContactChageSocket[] newArray(int size) {
            return new EventContactChageSocket[size];
        }
    };
}
