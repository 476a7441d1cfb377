/*
 * Stores an action and a set of identifier strings for a parsed work report URL, and passes them
 * between Android components as a Parcelable.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkReportUrlParseResult implements Parcelable {

    public String mAction;
    public String mAppId;
    public String mWorkSheetId;
    public String mViewId;
    public String mBtnId;
    public String mGroupId;
    public String mRowId;
    public String chartId;

    public WorkReportUrlParseResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven strings are written in a fixed order: action, app, worksheet, view, button, group,
        // row. Both readFromParcel and the Parcel constructor repeat this order. Reordering one
        // side alone would shift every later value into the wrong field.
        dest.writeString(this.mAction);
        dest.writeString(this.mAppId);
        dest.writeString(this.mWorkSheetId);
        dest.writeString(this.mViewId);
        dest.writeString(this.mBtnId);
        dest.writeString(this.mGroupId);
        dest.writeString(this.mRowId);
    }

    /**
     * Refills this instance in place rather than creating a new one, using the same order as the
     * constructor.
     */
    public void readFromParcel(Parcel source) {
        this.mAction = source.readString();
        this.mAppId = source.readString();
        this.mWorkSheetId = source.readString();
        this.mViewId = source.readString();
        this.mBtnId = source.readString();
        this.mGroupId = source.readString();
        this.mRowId = source.readString();
    }

    protected WorkReportUrlParseResult(Parcel in) {
        this.mAction = in.readString();
        this.mAppId = in.readString();
        this.mWorkSheetId = in.readString();
        this.mViewId = in.readString();
        this.mBtnId = in.readString();
        this.mGroupId = in.readString();
        this.mRowId = in.readString();
    }

    public static final Creator<WorkReportUrlParseResult> CREATOR = new Creator<WorkReportUrlParseResult>() {
        @Override
        public WorkReportUrlParseResult createFromParcel(Parcel source) {
            return new WorkReportUrlParseResult(source);
        }

        @Override
        public WorkReportUrlParseResult[] newArray(int size) {
            return new WorkReportUrlParseResult[size];
        }
    };
}
