/*
 * Holds an app id, a worksheet id and a component value as three public strings and moves them
 * through Android Parcels, so the three can travel together in Intents or Bundles.
 */
package com.lorbedor.widget.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WidgetConfigureInfo implements Parcelable {

    public String mAppId;
    public String mWorkSheetId;
    public String mComponentValue;

    public WidgetConfigureInfo() {

    }

    public WidgetConfigureInfo(String appId, String workSheetId, String componentValue) {
        mAppId = appId;
        mWorkSheetId = workSheetId;
        mComponentValue = componentValue;
    }

    /**
     * The write order is appId, workSheetId, componentValue, and the Parcel constructor reads in
     * that same order, so adding or reordering a field means changing both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAppId);
        dest.writeString(mWorkSheetId);
        dest.writeString(mComponentValue);
    }

    protected WidgetConfigureInfo(Parcel in) {
        mAppId = in.readString();
        mWorkSheetId = in.readString();
        mComponentValue = in.readString();
    }

    public static final Creator<WidgetConfigureInfo> CREATOR = new Creator<WidgetConfigureInfo>() {
        @Override
        public WidgetConfigureInfo createFromParcel(Parcel source) {
            return new WidgetConfigureInfo(source);
        }

        @Override
        public WidgetConfigureInfo[] newArray(int size) {
            return new WidgetConfigureInfo[size];
        }
    };

    /**
     * Zero because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
