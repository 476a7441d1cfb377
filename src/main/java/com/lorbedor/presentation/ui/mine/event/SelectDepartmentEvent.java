/*
 * Wraps one SelectDepartment in a Parcelable so it can be written to a Parcel and rebuilt through
 * CREATOR. The field is public and mutable, and the no-argument constructor leaves it null.
 */
package com.lorbedor.presentation.ui.mine.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.SelectDepartment;

public class SelectDepartmentEvent implements Parcelable {

    public SelectDepartment mSelectDepartment;

    public SelectDepartmentEvent(SelectDepartment selectDepartment) {
        mSelectDepartment = selectDepartment;
    }

    public SelectDepartmentEvent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read back exactly what is written here, in the same
        // position. A null field round-trips as null.
        dest.writeParcelable(this.mSelectDepartment, flags);
    }

    protected SelectDepartmentEvent(Parcel in) {
        this.mSelectDepartment = in.readParcelable(SelectDepartment.class.getClassLoader());
    }

    public static final Parcelable.Creator<SelectDepartmentEvent> CREATOR = new Parcelable.Creator<SelectDepartmentEvent>() {
        @Override
        public SelectDepartmentEvent createFromParcel(Parcel source) {
            return new SelectDepartmentEvent(source);
        }

        @Override
        public SelectDepartmentEvent[] newArray(int size) {
            return new SelectDepartmentEvent[size];
        }
    };
}
