/*
 * Carries the parameters of one report query: the report id, time range and grouping codes, and
 * the filter controls, with JSON names for Gson. Its fields mirror the filter settings in
 * WorkSheetReport. It parcels them in declaration order, ending with the filter list.
 */
package com.lorbedor.data.model.net.worksheet.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.util.List;

public class WorkSheetReportRequest implements Parcelable {

    @SerializedName("filterRangeId")
    public String filterRangeId;
    @SerializedName("particleSizeType")
    public int particleSizeType;// 分组时间 1-天 2-周 3-月
    @SerializedName("rangeType")
    public int rangeType;//时间区间,时间区域筛选
    @SerializedName("rangeValue")
    public String rangeValue;//固定时间区间
    @SerializedName("reportId")
    public String reportId;
    /**
     * Declared as List, but a parcel read fills it with the ArrayList from createTypedArrayList
     * using WorkSheetFilterItem.CREATOR. A null list stays null through the round trip.
     */
    @SerializedName("filterControls")
    public List<WorkSheetFilterItem> filterControls;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.filterRangeId);
        dest.writeInt(this.particleSizeType);
        dest.writeInt(this.rangeType);
        dest.writeString(this.rangeValue);
        dest.writeString(this.reportId);
        dest.writeTypedList(this.filterControls);
    }

    public WorkSheetReportRequest() {
    }

    /**
     * Must match writeToParcel step by step. Adding a field in only one of the two shifts every
     * later read onto the wrong value.
     */
    protected WorkSheetReportRequest(Parcel in) {
        this.filterRangeId = in.readString();
        this.particleSizeType = in.readInt();
        this.rangeType = in.readInt();
        this.rangeValue = in.readString();
        this.reportId = in.readString();
        this.filterControls = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
    }

    public static final Creator<WorkSheetReportRequest> CREATOR = new Creator<WorkSheetReportRequest>() {
        @Override
        public WorkSheetReportRequest createFromParcel(Parcel source) {
            return new WorkSheetReportRequest(source);
        }

        @Override
        public WorkSheetReportRequest[] newArray(int size) {
            return new WorkSheetReportRequest[size];
        }
    };
}
