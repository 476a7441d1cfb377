/*
 * Pairs a custom page with an app's detail data so both can travel together in one Parcel, for
 * example between Android components. writeToParcel writes the page first and the app second, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.app.AppDetailData;

public class CustomPageDataAppDetailData implements Parcelable {

    public CustomPageData mCustomPageData;
    public AppDetailData mAppDetailData;

    public CustomPageDataAppDetailData(CustomPageData customPageData, AppDetailData appDetailData) {
        mCustomPageData = customPageData;
        mAppDetailData = appDetailData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mCustomPageData, flags);
        dest.writeParcelable(mAppDetailData, flags);
    }

    protected CustomPageDataAppDetailData(Parcel in) {
        // Each nested object is read with its own class's loader so the Parcel can find the
        // concrete Parcelable class, and a null written for either field comes back as null.
        mCustomPageData = in.readParcelable(CustomPageData.class.getClassLoader());
        mAppDetailData = in.readParcelable(AppDetailData.class.getClassLoader());
    }

    public static final Parcelable.Creator<CustomPageDataAppDetailData> CREATOR = new Parcelable.Creator<CustomPageDataAppDetailData>() {
        @Override
        public CustomPageDataAppDetailData createFromParcel(Parcel source) {
            return new CustomPageDataAppDetailData(source);
        }

        @Override
        public CustomPageDataAppDetailData[] newArray(int size) {
            return new CustomPageDataAppDetailData[size];
        }
    };
}
