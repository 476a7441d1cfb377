/*
 * Reports a created worksheet row history entry to the receiver identified by an id and class. It
 * survives Parcel transport by writing the entry, the id and the class in that order, and the
 * Parcel constructor reads them back in the same order.
 */
package com.lorbedor.presentation.ui.camera2.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;

public class EventScanCreateRowSuccess implements Parcelable {


    public WorkSheetRecordHistoryEntity mWorkSheetRecordHistoryEntity;
    public String mId;
    public Class mClass;
    public EventScanCreateRowSuccess(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, String id, Class pClass) {
        mWorkSheetRecordHistoryEntity = workSheetRecordHistoryEntity;
        mId = id;
        mClass = pClass;
    }

    /**
     * Matches only when both id and class equal the stored ones; a null id argument throws.
     */
    public boolean check(String id, Class pClass) {
        return id.equals(mId) && pClass.equals(mClass);
    }


    public static final Creator<EventScanCreateRowSuccess> CREATOR = new Creator<EventScanCreateRowSuccess>() {
        @Override
        public EventScanCreateRowSuccess createFromParcel(Parcel source) {
            return new EventScanCreateRowSuccess(source);
        }

        @Override
        public EventScanCreateRowSuccess[] newArray(int size) {
            return new EventScanCreateRowSuccess[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mWorkSheetRecordHistoryEntity, flags);
        dest.writeString(this.mId);
        // Class implements Serializable, so the receiver's class can travel inside the Parcel this
        // way.
        dest.writeSerializable(this.mClass);
    }

    protected EventScanCreateRowSuccess(Parcel in) {
        // The entry type's class loader is passed so the nested Parcelable can be resolved when
        // unparcelling.
        this.mWorkSheetRecordHistoryEntity = in.readParcelable(WorkSheetRecordHistoryEntity.class.getClassLoader());
        this.mId = in.readString();
        // The cast restores the class that writeSerializable stored above.
        this.mClass = (Class) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
