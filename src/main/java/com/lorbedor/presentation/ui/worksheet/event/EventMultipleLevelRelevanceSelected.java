/*
 * Carries an id, a class, a control id and a new value, and lets receivers match it through check
 * on id and class. It flattens the four fields in order to a Parcel, storing the Class through
 * Java serialization.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventMultipleLevelRelevanceSelected implements Parcelable {

    public String mId;
    public Class mClass;
    public String mControlId;
    public String newValue;

    public EventMultipleLevelRelevanceSelected(String id, Class clz, String controlId, String newValue) {
        mId = id;
        mClass = clz;
        mControlId = controlId;
        this.newValue = newValue;
    }

    /**
     * A null id makes id.equals throw, which is caught, printed and turned into false; the ids are
     * compared first, so the class check runs only when they match.
     */
    public boolean check(String id, Class clz) {
        try {
            return id.equals(mId) && clz.equals(mClass);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        // Class implements Serializable, so it can be written this way and cast back on read;
        // readSerializable must stay at the second position.
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mControlId);
        dest.writeString(this.newValue);
    }

    public EventMultipleLevelRelevanceSelected() {
    }

    protected EventMultipleLevelRelevanceSelected(Parcel in) {
        this.mId = in.readString();
        this.mClass = (Class) in.readSerializable();
        this.mControlId = in.readString();
        this.newValue = in.readString();
    }

    public static final Creator<EventMultipleLevelRelevanceSelected> CREATOR = new Creator<EventMultipleLevelRelevanceSelected>() {
        @Override
        public EventMultipleLevelRelevanceSelected createFromParcel(Parcel source) {
            return new EventMultipleLevelRelevanceSelected(source);
        }

        @Override
        public EventMultipleLevelRelevanceSelected[] newArray(int size) {
            return new EventMultipleLevelRelevanceSelected[size];
        }
    };
}
