/*
 * Carries a record history entity and a draft row id, tagged with a Class and an id so that check
 * can tell whether a given class and id own it. It is Parcelable. writeToParcel, readFromParcel
 * and the Parcel constructor all use the same field order: draft row id, history entity, class,
 * id.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;

public class EventCreateDraftRows implements Parcelable {
    public WorkSheetRecordHistoryEntity mWorkSheetRecordHistoryEntity;
    public Class mClass;
    public String mId;
    public String draftRowId;

    public EventCreateDraftRows(WorkSheetRecordHistoryEntity historyEntity,Class cls,String id,String draftRowId){
        this.mWorkSheetRecordHistoryEntity = historyEntity;
        this.mClass = cls;
        this.mId = id;
        this.draftRowId = draftRowId;
    }

    /**
     * mClass must be non-null, because equals is called on it. A null aClass simply gives false,
     * and two null ids count as equal.
     */
    public boolean check(Class aClass,String id){
        return mClass.equals(aClass) && TextUtils.equals(mId,id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.draftRowId);
        dest.writeParcelable(this.mWorkSheetRecordHistoryEntity, flags);
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
    }

    /**
     * Refills an existing instance from a Parcel, reading in the same order as the Parcel
     * constructor. Any change to the written fields must be made in all three places.
     */
    public void readFromParcel(Parcel source) {
        this.draftRowId = source.readString();
        this.mWorkSheetRecordHistoryEntity = source.readParcelable(WorkSheetRecordHistoryEntity.class.getClassLoader());
        this.mClass = (Class) source.readSerializable();
        this.mId = source.readString();
    }

    protected EventCreateDraftRows(Parcel in) {
        this.draftRowId = in.readString();
        this.mWorkSheetRecordHistoryEntity = in.readParcelable(WorkSheetRecordHistoryEntity.class.getClassLoader());
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
    }

    public static final Parcelable.Creator<EventCreateDraftRows> CREATOR = new Parcelable.Creator<EventCreateDraftRows>() {
        @Override
        public EventCreateDraftRows createFromParcel(Parcel source) {
            return new EventCreateDraftRows(source);
        }

        @Override
        public EventCreateDraftRows[] newArray(int size) {
            return new EventCreateDraftRows[size];
        }
    };
}
