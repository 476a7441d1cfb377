/*
 * Wraps one WorkSheetReport so it can be posted as an event or sent through a Parcel. The report
 * is the only field and travels as a nested Parcelable, written by writeToParcel and read back by
 * the Parcel constructor.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;

public class EventUpdateReportFilterType implements Parcelable {

    public WorkSheetReport mWorkSheetReport;

    public EventUpdateReportFilterType(WorkSheetReport workSheetReport) {
        this.mWorkSheetReport = workSheetReport;
    }

    protected EventUpdateReportFilterType(Parcel in) {
        // The WorkSheetReport class loader lets the parcel rebuild the report's concrete type; a
        // null report is written as null and read back as null.
        mWorkSheetReport = in.readParcelable(WorkSheetReport.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mWorkSheetReport, flags);
    }

    public static final Creator<EventUpdateReportFilterType> CREATOR = new Creator<EventUpdateReportFilterType>() {
        @Override
        public EventUpdateReportFilterType createFromParcel(Parcel in) {
            return new EventUpdateReportFilterType(in);
        }

        @Override
        public EventUpdateReportFilterType[] newArray(int size) {
            return new EventUpdateReportFilterType[size];
        }
    };
}
