/*
 * Holds a WorkSheetReport in the same single-field layout as EventUpdateReportFilterType, but as
 * its own class, so code that listens by type sees it as a separate event. It is written and read
 * as one nested Parcelable.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;

public class EventUpdateReportFilterTypeValue implements Parcelable {

    public WorkSheetReport mWorkSheetReport;

    public EventUpdateReportFilterTypeValue(WorkSheetReport workSheetReport) {
        this.mWorkSheetReport = workSheetReport;
    }

    protected EventUpdateReportFilterTypeValue(Parcel in) {
        // Reads the report with its own class loader; a report written as null comes back as null.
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

    public static final Creator<EventUpdateReportFilterTypeValue> CREATOR = new Creator<EventUpdateReportFilterTypeValue>() {
        @Override
        public EventUpdateReportFilterTypeValue createFromParcel(Parcel in) {
            return new EventUpdateReportFilterTypeValue(in);
        }

        @Override
        public EventUpdateReportFilterTypeValue[] newArray(int size) {
            return new EventUpdateReportFilterTypeValue[size];
        }
    };
}
