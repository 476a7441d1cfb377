/*
 * Parcelable event that carries a count together with a class and an id that identify its target.
 * Receivers call check to see whether the event matches their own class and id.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class EventWorkRecordCommentCount implements Parcelable {

    public Class mClass;
    public String mId;
    public int count;

    public EventWorkRecordCommentCount(int count, Class clazz, String id) {
        this.count = count;
        mClass = clazz;
        mId = id;
    }

    /**
     * The classes match when both are non-null and equal, or when both are null. The ids are then
     * compared with TextUtils.equals, which treats two nulls as equal. For example, check(null,
     * null) matches an event built with a null class and a null id.
     */
    public boolean check(Class clazz, String id) {
        return ((mClass != null && clazz != null && mClass.equals(clazz))
                || (clazz == null && mClass == null))
                && TextUtils.equals(mId, id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the count is written, so the Parcel constructor reads back just that one int.
        dest.writeInt(this.count);
    }

    protected EventWorkRecordCommentCount(Parcel in) {
        this.count = in.readInt();
    }

    public static final Parcelable.Creator<EventWorkRecordCommentCount> CREATOR = new Parcelable.Creator<EventWorkRecordCommentCount>() {
        @Override
        public EventWorkRecordCommentCount createFromParcel(Parcel source) {
            return new EventWorkRecordCommentCount(source);
        }

        @Override
        public EventWorkRecordCommentCount[] newArray(int size) {
            return new EventWorkRecordCommentCount[size];
        }
    };
}
