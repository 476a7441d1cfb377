/*
 * Bundles a worksheet detail, its control permission list and, optionally, an app detail into one
 * Parcelable so the three travel together between Android components. The two-argument constructor
 * leaves the app detail null. Parcel data is read back by position, not by name, so writeToParcel
 * and the Parcel constructor must keep the same order: app detail, then worksheet detail, then the
 * typed permission list.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;

import java.util.ArrayList;

public class AppDetailDataWorksheetData implements Parcelable {

    public WorkSheetDetail mWorkSheetDetail;
    public ArrayList<WorkSheetControlPermission> controlPermissions;
    public AppDetailData mAppDetailData;

    /**
     * The app detail stays null here, and writeParcelable accepts a null value, so an instance
     * built this way still parcels and reads back with a null app detail.
     */
    public AppDetailDataWorksheetData(WorkSheetDetail workSheetDetail, ArrayList<WorkSheetControlPermission> controlPermissions) {
        this.mWorkSheetDetail = workSheetDetail;
        this.controlPermissions = controlPermissions;
    }

    public AppDetailDataWorksheetData(WorkSheetDetail workSheetDetail, ArrayList<WorkSheetControlPermission> controlPermissions,
                                      AppDetailData appDetailData) {
        this.mWorkSheetDetail = workSheetDetail;
        this.controlPermissions = controlPermissions;
        this.mAppDetailData = appDetailData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly. Swapping two writes would make
        // every later read pick up the wrong bytes.
        dest.writeParcelable(this.mAppDetailData, flags);
        dest.writeParcelable(this.mWorkSheetDetail, flags);
        dest.writeTypedList(this.controlPermissions);
    }

    protected AppDetailDataWorksheetData(Parcel in) {
        // Each nested Parcelable is read with its own class's loader so that the concrete class
        // written by writeParcelable can be found.
        this.mAppDetailData = in.readParcelable(AppDetailData.class.getClassLoader());
        this.mWorkSheetDetail = in.readParcelable(WorkSheetDetail.class.getClassLoader());
        // This reads what writeTypedList wrote; a null list comes back as null, not as an empty
        // list.
        this.controlPermissions = in.createTypedArrayList(WorkSheetControlPermission.CREATOR);
    }

    public static final Creator<AppDetailDataWorksheetData> CREATOR = new Creator<AppDetailDataWorksheetData>() {
        @Override
        public AppDetailDataWorksheetData createFromParcel(Parcel source) {
            return new AppDetailDataWorksheetData(source);
        }

        @Override
        public AppDetailDataWorksheetData[] newArray(int size) {
            return new AppDetailDataWorksheetData[size];
        }
    };
}
