/*
 * Parcelable event that names a target by class and optional id, which receivers test with check.
 * Both fields are written as class, then id.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventWorkSheetFrontInputSkip implements Parcelable {

    public Class mClass;
    public String mId;

    /**
     * This is the class-only form: mId stays null, and a null id is written and read back as null
     * through the parcel.
     */
    public EventWorkSheetFrontInputSkip(Class clazz) {
        mClass = clazz;
    }

    public EventWorkSheetFrontInputSkip(Class clazz, String id){
        mClass = clazz;
        mId = id;
    }
    /**
     * mClass.equals is evaluated first, and mId.equals runs only when the classes match. So mId
     * must be non-null for any event whose class matches the caller's.
     */
    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz) && mId.equals(id);
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The class is written as a Serializable and cast back on read. The id follows it, in the
        // order the Parcel constructor reads them.
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
    }

    protected EventWorkSheetFrontInputSkip(Parcel in) {
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
    }

    public static final Parcelable.Creator<EventWorkSheetFrontInputSkip> CREATOR = new Parcelable.Creator<EventWorkSheetFrontInputSkip>() {
        @Override
        public EventWorkSheetFrontInputSkip createFromParcel(Parcel source) {
            return new EventWorkSheetFrontInputSkip(source);
        }

        @Override
        public EventWorkSheetFrontInputSkip[] newArray(int size) {
            return new EventWorkSheetFrontInputSkip[size];
        }
    };
}
