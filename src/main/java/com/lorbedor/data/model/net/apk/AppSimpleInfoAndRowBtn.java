/*
 * Bundles an AppSimpleInfo with a WorkSheetRowBtn so the pair can pass through an Android Parcel
 * as one object. writeToParcel stores both as nested parcelables. readFromParcel, the Parcel
 * constructor and CREATOR read them back in the same order, app info first.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;

public class AppSimpleInfoAndRowBtn implements Parcelable{
    public AppSimpleInfo mAppSimpleInfo;
    public WorkSheetRowBtn mWorkSheetRowBtn;

    public AppSimpleInfoAndRowBtn(AppSimpleInfo appSimpleInfo, WorkSheetRowBtn workSheetRowBtn) {
        mAppSimpleInfo = appSimpleInfo;
        mWorkSheetRowBtn = workSheetRowBtn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each object's class along with its content, so the reads must
        // give a class loader that can find that class. A null field round-trips as null.
        dest.writeParcelable(this.mAppSimpleInfo, flags);
        dest.writeParcelable(this.mWorkSheetRowBtn, flags);
    }

    public void readFromParcel(Parcel source) {
        this.mAppSimpleInfo = source.readParcelable(AppSimpleInfo.class.getClassLoader());
        this.mWorkSheetRowBtn = source.readParcelable(WorkSheetRowBtn.class.getClassLoader());
    }

    public AppSimpleInfoAndRowBtn() {
    }

    protected AppSimpleInfoAndRowBtn(Parcel in) {
        this.mAppSimpleInfo = in.readParcelable(AppSimpleInfo.class.getClassLoader());
        this.mWorkSheetRowBtn = in.readParcelable(WorkSheetRowBtn.class.getClassLoader());
    }

    public static final Parcelable.Creator<AppSimpleInfoAndRowBtn> CREATOR = new Parcelable.Creator<AppSimpleInfoAndRowBtn>() {
        @Override
        public AppSimpleInfoAndRowBtn createFromParcel(Parcel source) {
            return new AppSimpleInfoAndRowBtn(source);
        }

        @Override
        public AppSimpleInfoAndRowBtn[] newArray(int size) {
            return new AppSimpleInfoAndRowBtn[size];
        }
    };
}
