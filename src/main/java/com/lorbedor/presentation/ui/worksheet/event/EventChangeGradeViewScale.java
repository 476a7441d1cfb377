/*
 * Carries a view id with a new and a previous scale value, and moves them through a Parcel as one
 * string followed by two floats.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventChangeGradeViewScale implements Parcelable {

    public EventChangeGradeViewScale(String worksheetViewId, float scale, float preScale) {
        this.workSheetViewId = worksheetViewId;
        this.scale = scale;
        this.preScale = preScale;
    }
    /**
     * These fields are declared after the constructor but are still set there. The order of
     * declaration has no effect on the parcel layout.
     */
    public String workSheetViewId;
    public float scale;
    public float preScale;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.workSheetViewId);
        dest.writeFloat(this.scale);
        // The floats are read back by position only. If the writes and reads disagreed, a scale of
        // 1.5 and a preScale of 1.0 would come back swapped as 1.0 and 1.5.
        dest.writeFloat(this.preScale);
    }

    protected EventChangeGradeViewScale(Parcel in) {
        this.workSheetViewId = in.readString();
        this.scale = in.readFloat();
        this.preScale = in.readFloat();
    }

    public static final Parcelable.Creator<EventChangeGradeViewScale> CREATOR = new Parcelable.Creator<EventChangeGradeViewScale>() {
        @Override
        public EventChangeGradeViewScale createFromParcel(Parcel source) {
            return new EventChangeGradeViewScale(source);
        }

        @Override
        public EventChangeGradeViewScale[] newArray(int size) {
            return new EventChangeGradeViewScale[size];
        }
    };
}
