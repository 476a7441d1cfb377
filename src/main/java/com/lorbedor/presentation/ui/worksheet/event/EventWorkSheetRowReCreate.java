/*
 * Event asking a screen to rebuild a worksheet row from its RowDetailData, addressed by an event
 * bus id and a target class. A receiver calls check to test whether the event is its own before
 * acting. The event can be flattened to a Parcel, and writeToParcel, the Parcel constructor and
 * readFromParcel share one field order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.RowDetailData;

public class EventWorkSheetRowReCreate implements Parcelable {

    public String mRowId;
    public Class mClass;
    public String mEventBusId;
    public RowDetailData mRowDetailData;

    public EventWorkSheetRowReCreate(String rowId, Class targetClass, String eventBusId, RowDetailData rowDetailData) {
        this.mRowId = rowId;
        this.mClass = targetClass;
        this.mEventBusId = eventBusId;
        this.mRowDetailData = rowDetailData;
    }

    /**
     * True only when the bus ids match by TextUtils.equals, where two nulls are equal, and the
     * class also matches. For example, ("x", A.class) against a stored "x" and A gives true, but
     * "y" gives false.
     */
    public boolean check(String eventBusId, Class targetClass) {
        return TextUtils.equals(eventBusId, mEventBusId) && mClass.equals(targetClass);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mRowId);
        // The Class object is written as a Serializable and read back with a cast.
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mEventBusId);
        dest.writeParcelable(this.mRowDetailData, flags);
    }

    /**
     * Refills an existing instance using the same reads, in the same order, as the Parcel
     * constructor.
     */
    public void readFromParcel(Parcel source) {
        this.mRowId = source.readString();
        this.mClass = (Class) source.readSerializable();
        this.mEventBusId = source.readString();
        this.mRowDetailData = source.readParcelable(RowDetailData.class.getClassLoader());
    }

    protected EventWorkSheetRowReCreate(Parcel in) {
        this.mRowId = in.readString();
        this.mClass = (Class) in.readSerializable();
        this.mEventBusId = in.readString();
        // Passing RowDetailData's class loader lets the Parcel find its CREATOR.
        this.mRowDetailData = in.readParcelable(RowDetailData.class.getClassLoader());
    }

    public static final Creator<EventWorkSheetRowReCreate> CREATOR = new Creator<EventWorkSheetRowReCreate>() {
        @Override
        public EventWorkSheetRowReCreate createFromParcel(Parcel source) {
            return new EventWorkSheetRowReCreate(source);
        }

        @Override
        public EventWorkSheetRowReCreate[] newArray(int size) {
            return new EventWorkSheetRowReCreate[size];
        }
    };
}
