/*
 * Sends a list of worksheet template controls to a receiver picked by id and class, and can be
 * flattened into a Parcel and rebuilt from it. Writing and reading follow the same order:
 * controls, id, class.
 */
package com.lorbedor.presentation.ui.camera2.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.ArrayList;

public class EventScanCreateRowUpdateValues implements Parcelable {

    /**
     * Written with writeTypedList, so every element must be a Parcelable WorksheetTemplateControl;
     * a null list is written as null and comes back null.
     */
    public ArrayList<WorksheetTemplateControl> mControls;
    public String mId;
    public Class mClass;
    public EventScanCreateRowUpdateValues(ArrayList<WorksheetTemplateControl> controls, String id, Class pClass) {
        mControls = controls;
        mId = id;
        mClass = pClass;
    }


    /**
     * Matches only when both id and class equal the stored ones; a null id argument throws.
     */
    public boolean check(String id, Class pClass) {
        return id.equals(mId) && pClass.equals(mClass);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order list, id, class must stay in step with the Parcel constructor, or each read
        // would land on the wrong field.
        dest.writeTypedList(this.mControls);
        dest.writeString(this.mId);
        dest.writeSerializable(this.mClass);
    }

    protected EventScanCreateRowUpdateValues(Parcel in) {
        // WorksheetTemplateControl.CREATOR rebuilds each element of the list.
        this.mControls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.mId = in.readString();
        this.mClass = (Class) in.readSerializable();
    }

    public static final Creator<EventScanCreateRowUpdateValues> CREATOR = new Creator<EventScanCreateRowUpdateValues>() {
        @Override
        public EventScanCreateRowUpdateValues createFromParcel(Parcel source) {
            return new EventScanCreateRowUpdateValues(source);
        }

        @Override
        public EventScanCreateRowUpdateValues[] newArray(int size) {
            return new EventScanCreateRowUpdateValues[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
