/*
 * Event carrying a worksheet id, a view id, row ids and a values JSON string, all as plain
 * strings, and able to travel through a Parcel. writeToParcel and the Parcel constructor both use
 * the order worksheet id, view id, row ids, JSON.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EvetUpdatePiliangValue implements Parcelable {

    public String mRowIds;
    public String mViewId;
    public String mWorkSheetId;
    public String mValuesJson;

    /**
     * The argument order matches the Parcel order, with rowIds third and the JSON last.
     */
    public EvetUpdatePiliangValue(String workSheetId,String viewId,String rowIds,String valuesJson) {
        mWorkSheetId = workSheetId;
        mViewId = viewId;
        mRowIds = rowIds;
        mValuesJson = valuesJson;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mWorkSheetId);
        dest.writeString(this.mViewId);
        dest.writeString(this.mRowIds);
        dest.writeString(this.mValuesJson);
    }

    /**
     * Leaves all four strings null, for callers that assign the fields afterwards.
     */
    public EvetUpdatePiliangValue() {
    }

    protected EvetUpdatePiliangValue(Parcel in) {
        this.mWorkSheetId = in.readString();
        this.mViewId = in.readString();
        this.mRowIds = in.readString();
        this.mValuesJson = in.readString();
    }

    public static final Creator<EvetUpdatePiliangValue> CREATOR = new Creator<EvetUpdatePiliangValue>() {
        @Override
        public EvetUpdatePiliangValue createFromParcel(Parcel source) {
            return new EvetUpdatePiliangValue(source);
        }

        @Override
        public EvetUpdatePiliangValue[] newArray(int size) {
            return new EvetUpdatePiliangValue[size];
        }
    };
}
