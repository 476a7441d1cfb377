/*
 * Groups a row's detail data with its list of row buttons, plus an optional worksheet detail and
 * app detail, through three constructors that take four, three or two parts. Fields a constructor
 * does not take stay null. The parcel form holds only the row detail and the button list.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;

import java.util.ArrayList;

public class RowDetailBtns implements Parcelable {
    public RowDetailData mRowDetailData;
    public ArrayList<WorkSheetRowBtn> mWorkSheetRowBtns;
    public WorkSheetDetail mWorkSheetDetail;
    public AppDetailData mAppDetailData;

    public RowDetailBtns(RowDetailData rowDetailData, WorkSheetDetail workSheetDetail, ArrayList<WorkSheetRowBtn> workSheetRowBtns, AppDetailData appDetailData) {
        mRowDetailData = rowDetailData;
        mWorkSheetDetail = workSheetDetail;
        mWorkSheetRowBtns = workSheetRowBtns;
        mAppDetailData = appDetailData;
    }

    /**
     * Leaves mAppDetailData null.
     */
    public RowDetailBtns(RowDetailData rowDetailData, WorkSheetDetail workSheetDetail, ArrayList<WorkSheetRowBtn> workSheetRowBtns) {
        mRowDetailData = rowDetailData;
        mWorkSheetDetail = workSheetDetail;
        mWorkSheetRowBtns = workSheetRowBtns;
    }

    /**
     * Leaves mWorkSheetDetail and mAppDetailData null.
     */
    public RowDetailBtns(RowDetailData rowDetailData, ArrayList<WorkSheetRowBtn> workSheetRowBtns) {
        mRowDetailData = rowDetailData;
        mWorkSheetRowBtns = workSheetRowBtns;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the row detail first as a Parcelable along with its class name, then the buttons
        // as a typed list; the Parcel constructor reads them in that order.
        dest.writeParcelable(this.mRowDetailData, flags);
        dest.writeTypedList(this.mWorkSheetRowBtns);
    }

    protected RowDetailBtns(Parcel in) {
        // readParcelable needs RowDetailData's class loader to rebuild the nested object.
        // createTypedArrayList builds each button with WorkSheetRowBtn.CREATOR and returns null if
        // the list was written as null.
        this.mRowDetailData = in.readParcelable(RowDetailData.class.getClassLoader());
        this.mWorkSheetRowBtns = in.createTypedArrayList(WorkSheetRowBtn.CREATOR);
    }

    public static final Creator<RowDetailBtns> CREATOR = new Creator<RowDetailBtns>() {
        @Override
        public RowDetailBtns createFromParcel(Parcel source) {
            return new RowDetailBtns(source);
        }

        @Override
        public RowDetailBtns[] newArray(int size) {
            return new RowDetailBtns[size];
        }
    };
}
