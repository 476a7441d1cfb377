/*
 * Holds the app id, worksheet id and access token for a worksheet advanced-setting request, and
 * lets the object pass between Android components as a Parcelable. writeToParcel, the Parcel
 * constructor and readFromParcel all move the same three strings in one fixed order, so an object
 * rebuilt through CREATOR carries the same values it was written with.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkSheetAdvancedSettingReqBody implements Parcelable {
    public String appId;
    public String worksheetId;
    public String access_token;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeString(this.worksheetId);
        dest.writeString(this.access_token);
    }

    /**
     * Refills an existing instance in place instead of creating one. It must read in the same
     * order writeToParcel wrote, or each value lands in the wrong field.
     */
    public void readFromParcel(Parcel source) {
        this.appId = source.readString();
        this.worksheetId = source.readString();
        this.access_token = source.readString();
    }

    public WorkSheetAdvancedSettingReqBody() {
    }

    protected WorkSheetAdvancedSettingReqBody(Parcel in) {
        this.appId = in.readString();
        this.worksheetId = in.readString();
        this.access_token = in.readString();
    }

    public static final Parcelable.Creator<WorkSheetAdvancedSettingReqBody> CREATOR = new Parcelable.Creator<WorkSheetAdvancedSettingReqBody>() {
        @Override
        public WorkSheetAdvancedSettingReqBody createFromParcel(Parcel source) {
            return new WorkSheetAdvancedSettingReqBody(source);
        }

        @Override
        public WorkSheetAdvancedSettingReqBody[] newArray(int size) {
            return new WorkSheetAdvancedSettingReqBody[size];
        }
    };
}
