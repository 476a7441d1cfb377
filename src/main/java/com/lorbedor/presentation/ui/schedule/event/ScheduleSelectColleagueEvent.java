/*
 * Parcelable event bundling an int type with a list of category view models and a list of
 * contacts, each list rebuilt through its element CREATOR.
 */
package com.lorbedor.presentation.ui.schedule.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;

import java.util.List;

public class ScheduleSelectColleagueEvent implements Parcelable {

    public int mType;
    public List<ScheduleCategoryVM> mScheduleCategoryVMs;
    public List<Contact> mContactList;

    public ScheduleSelectColleagueEvent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order int, category list, contact list must match the Parcel constructor exactly.
        // Swapping two writes would make every later read decode the wrong data.
        dest.writeInt(this.mType);
        dest.writeTypedList(this.mScheduleCategoryVMs);
        dest.writeTypedList(this.mContactList);
    }

    protected ScheduleSelectColleagueEvent(Parcel in) {
        this.mType = in.readInt();
        // A list written as null comes back null, and a non-null one comes back as a new ArrayList
        // in the same order.
        this.mScheduleCategoryVMs = in.createTypedArrayList(ScheduleCategoryVM.CREATOR);
        this.mContactList = in.createTypedArrayList(Contact.CREATOR);
    }

    public static final Creator<ScheduleSelectColleagueEvent> CREATOR = new Creator<ScheduleSelectColleagueEvent>() {
        @Override
        public ScheduleSelectColleagueEvent createFromParcel(Parcel source) {
            return new ScheduleSelectColleagueEvent(source);
        }

        @Override
        public ScheduleSelectColleagueEvent[] newArray(int size) {
            return new ScheduleSelectColleagueEvent[size];
        }
    };
}
