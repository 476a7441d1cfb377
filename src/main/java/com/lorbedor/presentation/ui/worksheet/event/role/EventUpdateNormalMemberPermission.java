/*
 * Carries a SummaryRole as an event payload, and lets Android flatten it into a Parcel and rebuild
 * it through CREATOR, which calls the Parcel constructor.
 */
package com.lorbedor.presentation.ui.worksheet.event.role;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.worksheet.SummaryRole;

public class EventUpdateNormalMemberPermission implements Parcelable {
    public SummaryRole mSummaryRole;

    public EventUpdateNormalMemberPermission(SummaryRole summaryRole) {
        mSummaryRole = summaryRole;
    }

    /**
     * Leaves mSummaryRole null. writeParcelable then writes a null marker, and readParcelable
     * gives null back.
     */
    public EventUpdateNormalMemberPermission() {

    }

    /**
     * Reads back the one value that writeToParcel writes, using SummaryRole's class loader. A new
     * field must be written and read in the same order.
     */
    protected EventUpdateNormalMemberPermission(Parcel in) {
        mSummaryRole = in.readParcelable(SummaryRole.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mSummaryRole, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EventUpdateNormalMemberPermission> CREATOR = new Creator<EventUpdateNormalMemberPermission>() {
        @Override
        public EventUpdateNormalMemberPermission createFromParcel(Parcel in) {
            return new EventUpdateNormalMemberPermission(in);
        }

        @Override
        public EventUpdateNormalMemberPermission[] newArray(int size) {
            return new EventUpdateNormalMemberPermission[size];
        }
    };
}
