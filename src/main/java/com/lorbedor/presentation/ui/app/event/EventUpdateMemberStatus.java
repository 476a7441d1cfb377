/*
 * Carries a member status code and an app id as a Parcelable value, so the pair can travel through
 * a Parcel or Bundle. writeToParcel and the Parcel constructor must keep the same field order:
 * status first, then appId.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventUpdateMemberStatus implements Parcelable {
    public String appId;
    public int status;

    public EventUpdateMemberStatus(int status, String appId) {
        this.status = status;
        this.appId = appId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.appId);
    }

    public EventUpdateMemberStatus() {
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them. Swapping the two reads would
     * misread both the int and the string.
     */
    protected EventUpdateMemberStatus(Parcel in) {
        this.status = in.readInt();
        this.appId = in.readString();
    }

    public static final Parcelable.Creator<EventUpdateMemberStatus> CREATOR = new Parcelable.Creator<EventUpdateMemberStatus>() {
        @Override
        public EventUpdateMemberStatus createFromParcel(Parcel source) {
            return new EventUpdateMemberStatus(source);
        }

        @Override
        public EventUpdateMemberStatus[] newArray(int size) {
            return new EventUpdateMemberStatus[size];
        }
    };
}
