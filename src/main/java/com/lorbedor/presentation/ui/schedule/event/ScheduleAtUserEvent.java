/*
 * Parcelable carrier for a list of ScheduleUser members, written as a typed list and rebuilt
 * element by element through ScheduleUser.CREATOR.
 */
package com.lorbedor.presentation.ui.schedule.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.schedule.ScheduleUser;

import java.util.ArrayList;

public class ScheduleAtUserEvent implements Parcelable {

    public ArrayList<ScheduleUser> mMembers;

    public ScheduleAtUserEvent(ArrayList<ScheduleUser> members) {
        this.mMembers = members;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores the size followed by each element, and stores a null list as size
        // -1, so createTypedArrayList in the Parcel constructor returns null for it.
        dest.writeTypedList(this.mMembers);
    }
    /**
     * Leaves mMembers null until a caller assigns it.
     */
    public ScheduleAtUserEvent(){}
    protected ScheduleAtUserEvent(Parcel in) {
        this.mMembers = in.createTypedArrayList(ScheduleUser.CREATOR);
    }

    public static final Parcelable.Creator<ScheduleAtUserEvent> CREATOR = new Parcelable.Creator<ScheduleAtUserEvent>() {
        @Override
        public ScheduleAtUserEvent createFromParcel(Parcel source) {
            return new ScheduleAtUserEvent(source);
        }

        @Override
        public ScheduleAtUserEvent[] newArray(int size) {
            return new ScheduleAtUserEvent[size];
        }
    };
}
