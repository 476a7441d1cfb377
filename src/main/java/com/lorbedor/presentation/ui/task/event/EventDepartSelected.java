/*
 * Carries a list of selected departments to a waiting screen, tagged with a class and an id so
 * that receivers can filter with check. The object is Parcelable, and writeToParcel fixes the
 * field order. Both the Parcel constructor and readFromParcel read the same four fields in that
 * order. The include-children flag stays false unless the four-argument constructor sets it.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.local.SelectDepartment;

import java.util.ArrayList;

public class EventDepartSelected implements Parcelable {

    public boolean mIsIncludeChildren;//是否将子部门人添加进来
    public ArrayList<SelectDepartment> mDepartments;
    public Class mClass;
    public String mId;

    /**
     * Leaves mIsIncludeChildren at its default of false.
     */
    public EventDepartSelected(ArrayList<SelectDepartment> departments, Class aClass, String id) {
        mDepartments = departments;
        mClass = aClass;
        mId = id;
    }

    public EventDepartSelected(ArrayList<SelectDepartment> departments, Class aClass, String id, boolean isIncludeChildren) {
        mDepartments = departments;
        mClass = aClass;
        mId = id;
        mIsIncludeChildren = isIncludeChildren;
    }

    /**
     * True only when the class and the id are both equal; two null ids count as equal.
     */
    public boolean check(Class aClass, String id) {
        return mClass.equals(aClass) && TextUtils.equals(mId, id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes out as one byte, 1 or 0; the order is flag, department list, class,
        // then id.
        dest.writeByte(this.mIsIncludeChildren ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.mDepartments);
        // Class is Serializable, so the class object itself is written and is resolved again on
        // read.
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
    }

    /**
     * Refills an existing instance in place; it must stay in step with writeToParcel and with the
     * Parcel constructor below.
     */
    public void readFromParcel(Parcel source) {
        this.mIsIncludeChildren = source.readByte() != 0;
        // Builds a new ArrayList from the typed entries through SelectDepartment.CREATOR; a null
        // list written by writeTypedList comes back as null.
        this.mDepartments = source.createTypedArrayList(SelectDepartment.CREATOR);
        this.mClass = (Class) source.readSerializable();
        this.mId = source.readString();
    }

    protected EventDepartSelected(Parcel in) {
        this.mIsIncludeChildren = in.readByte() != 0;
        this.mDepartments = in.createTypedArrayList(SelectDepartment.CREATOR);
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
    }

    public static final Creator<EventDepartSelected> CREATOR = new Creator<EventDepartSelected>() {
        @Override
        public EventDepartSelected createFromParcel(Parcel source) {
            return new EventDepartSelected(source);
        }

        @Override
        public EventDepartSelected[] newArray(int size) {
            return new EventDepartSelected[size];
        }
    };
}
