/*
 * Parcelable event that carries a list of selected departments for a filter, together with a
 * private Class tag. Receivers call checkClass to accept only events tagged with their own class.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.SelectDepartment;

import java.util.List;

public class EventSelectFilterDepartment implements Parcelable {
    public List<SelectDepartment> mDataList;

    /**
     * Private, so checkClass is the only way to read the tag; it is serialized along with the
     * list.
     */
    private Class mClass;

    public EventSelectFilterDepartment(List<SelectDepartment> dataList, Class clazz) {
        mDataList = dataList;
        mClass = clazz;
    }

    /**
     * Compares by reference, so the result is true only for the very same Class object, and a null
     * tag matches only a null argument.
     */
    public boolean checkClass(Class c) {
        boolean result = false;
        try {
            result = mClass == c;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mDataList);
        dest.writeSerializable(this.mClass);
    }

    protected EventSelectFilterDepartment(Parcel in) {
        // Rebuilds the list through SelectDepartment.CREATOR; a null list written by
        // writeTypedList comes back as null.
        this.mDataList = in.createTypedArrayList(SelectDepartment.CREATOR);
        this.mClass = (Class) in.readSerializable();
    }

    public static final Creator<EventSelectFilterDepartment> CREATOR = new Creator<EventSelectFilterDepartment>() {
        @Override
        public EventSelectFilterDepartment createFromParcel(Parcel source) {
            return new EventSelectFilterDepartment(source);
        }

        @Override
        public EventSelectFilterDepartment[] newArray(int size) {
            return new EventSelectFilterDepartment[size];
        }
    };
}
