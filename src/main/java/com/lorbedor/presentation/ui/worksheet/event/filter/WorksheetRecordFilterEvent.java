/*
 * Describes one filter change on one control, with its values and whether the filter is being
 * removed, addressed to a receiver by class and id. It can cross a Parcel; there the write order
 * (control id, data type, values, remove flag, class, id) differs from the declaration order, and
 * the Parcel constructor must read in that same write order.
 */
package com.lorbedor.presentation.ui.worksheet.event.filter;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class WorksheetRecordFilterEvent implements Parcelable{
    public Class mClass;
    public String mId;
    public String mControlId;
    public int mDataType;
    /**
     * Filter values for the control; the constructor stores its dates argument here as the same
     * array reference, not a copy.
     */
    public String[] mValues;
    public boolean mIsRemove;

    /**
     * A later change to the passed array is seen through mValues, since the reference is kept.
     */
    public WorksheetRecordFilterEvent(Class clazz, String id, String controlId, int dataType,  String[] dates,boolean isRemove) {
        mClass = clazz;
        mId = id;
        mControlId = controlId;
        mDataType = dataType;
        mValues = dates;
        mIsRemove = isRemove;
    }

    /**
     * Same matching as the other events: class must match, id compared null-safely.
     */
    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mControlId);
        dest.writeInt(this.mDataType);
        // writeStringArray also accepts null, and createStringArray then reads back null.
        dest.writeStringArray(this.mValues);
        // Parcel has no boolean write here, so the flag goes out as 1 or 0 and is read back as
        // not-zero.
        dest.writeByte(this.mIsRemove ? (byte) 1 : (byte) 0);
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
    }

    /**
     * Must read the six fields in exactly the write order; for example, reading mId first would
     * take the control id string instead.
     */
    protected WorksheetRecordFilterEvent(Parcel in) {
        this.mControlId = in.readString();
        this.mDataType = in.readInt();
        this.mValues = in.createStringArray();
        this.mIsRemove = in.readByte() != 0;
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
    }

    public static final Creator<WorksheetRecordFilterEvent> CREATOR = new Creator<WorksheetRecordFilterEvent>() {
        @Override
        public WorksheetRecordFilterEvent createFromParcel(Parcel source) {
            return new WorksheetRecordFilterEvent(source);
        }

        @Override
        public WorksheetRecordFilterEvent[] newArray(int size) {
            return new WorksheetRecordFilterEvent[size];
        }
    };


}
