/*
 * Carries one WorksheetTemplateControl with the Class and id of its intended receiver, and
 * round-trips all three through an Android Parcel in the order control, class, id.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class EventSelectWorksheetControl implements Parcelable {
    public WorksheetTemplateControl mControl;
    public Class mClass;
    public String mId;

    public EventSelectWorksheetControl(WorksheetTemplateControl  control, Class aClass, String id) {
        mControl = control;
        mClass = aClass;
        mId = id;
    }

    /**
     * Compares ids first with null-safe TextUtils.equals, then the Class with equals, so mClass
     * must be set, as the three-argument constructor or the parcel read does.
     */
    public boolean check(String id,Class aClass) {
        return   TextUtils.equals(id,mId) && mClass.equals(aClass) ;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mControl, flags);
        // Class objects are Serializable, so the Class travels by writeSerializable and comes back
        // through the cast in the parcel constructor.
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
    }

    public EventSelectWorksheetControl() {
    }

    protected EventSelectWorksheetControl(Parcel in) {
        this.mControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
    }

    public static final Parcelable.Creator<EventSelectWorksheetControl> CREATOR = new Parcelable.Creator<EventSelectWorksheetControl>() {
        @Override
        public EventSelectWorksheetControl createFromParcel(Parcel source) {
            return new EventSelectWorksheetControl(source);
        }

        @Override
        public EventSelectWorksheetControl[] newArray(int size) {
            return new EventSelectWorksheetControl[size];
        }
    };
}
