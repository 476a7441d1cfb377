/*
 * An id and name pair that Gson fills from the "id" and "name" keys and that can be parcelled. The
 * parcel layout is the id string followed by the name string, and writeToParcel, readFromParcel
 * and the protected constructor all keep that order.
 */
package com.lorbedor.data.model.net.worksheet.appworksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetViewAppointItemData implements Parcelable {
    @SerializedName("id")
    public String mId;
    @SerializedName("name")
    public String mName;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mName);
    }

    /**
     * Refills an existing instance, reading id before name to match writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.mId = source.readString();
        this.mName = source.readString();
    }

    public WorkSheetViewAppointItemData() {
    }

    /**
     * CREATOR rebuilds instances through this constructor, so its read order must stay in step
     * with writeToParcel.
     */
    protected WorkSheetViewAppointItemData(Parcel in) {
        this.mId = in.readString();
        this.mName = in.readString();
    }

    public static final Parcelable.Creator<WorkSheetViewAppointItemData> CREATOR = new Parcelable.Creator<WorkSheetViewAppointItemData>() {
        @Override
        public WorkSheetViewAppointItemData createFromParcel(Parcel source) {
            return new WorkSheetViewAppointItemData(source);
        }

        @Override
        public WorkSheetViewAppointItemData[] newArray(int size) {
            return new WorkSheetViewAppointItemData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
