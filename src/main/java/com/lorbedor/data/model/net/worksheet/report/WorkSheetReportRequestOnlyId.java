/*
 * Carries the two string ids a report request needs, reportId and pageId, which Gson writes under
 * those same JSON keys. The Parcelable side lets one object pass between Android components, with
 * CREATOR rebuilding it through the Parcel constructor.
 */
package com.lorbedor.data.model.net.worksheet.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

// 报表网络请求 只需要reportId和pageId的参数
public class WorkSheetReportRequestOnlyId implements Parcelable {

    @SerializedName("reportId")
    public String reportId;

    @SerializedName("pageId")
    public String pageId;

    public WorkSheetReportRequestOnlyId() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is reportId then pageId. The Parcel constructor and readFromParcel read in
        // that same order, so reordering any one of the three swaps the two values.
        dest.writeString(this.reportId);
        dest.writeString(this.pageId);
    }

    public void readFromParcel(Parcel source) {
        this.reportId = source.readString();
        this.pageId = source.readString();
    }

    protected WorkSheetReportRequestOnlyId(Parcel in) {
        this.reportId = in.readString();
        this.pageId = in.readString();
    }

    public static final Creator<WorkSheetReportRequestOnlyId> CREATOR = new Creator<WorkSheetReportRequestOnlyId>() {
        @Override
        public WorkSheetReportRequestOnlyId createFromParcel(Parcel source) {
            return new WorkSheetReportRequestOnlyId(source);
        }

        @Override
        public WorkSheetReportRequestOnlyId[] newArray(int size) {
            return new WorkSheetReportRequestOnlyId[size];
        }
    };
}
