/*
 * Carries one int count and lets it pass through a Parcel by writing that single int. The Parcel
 * constructor reads it back, so the write and the read stay one field each and must change
 * together.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventDepartmentSelectedNum implements Parcelable {

    public int count;

    public EventDepartmentSelectedNum(int usersCount) {
        this.count = usersCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
    }

    /**
     * Leaves count at 0, the int default, until a caller assigns the public field.
     */
    public EventDepartmentSelectedNum() {
    }

    protected EventDepartmentSelectedNum(Parcel in) {
        this.count = in.readInt();
    }

    public static final Creator<EventDepartmentSelectedNum> CREATOR = new Creator<EventDepartmentSelectedNum>() {
        @Override
        public EventDepartmentSelectedNum createFromParcel(Parcel source) {
            return new EventDepartmentSelectedNum(source);
        }

        @Override
        public EventDepartmentSelectedNum[] newArray(int size) {
            return new EventDepartmentSelectedNum[size];
        }
    };
}
