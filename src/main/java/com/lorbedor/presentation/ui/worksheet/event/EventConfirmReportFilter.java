/*
 * Wraps one WorkSheetReport as a Parcelable message, so the report can be handed across
 * components; the Parcel form holds just that nested Parcelable.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;

public class EventConfirmReportFilter implements Parcelable {

    public WorkSheetReport mWorkSheetReport;

    public EventConfirmReportFilter(WorkSheetReport workSheetReport){
        this.mWorkSheetReport = workSheetReport;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the concrete class name before the data, so a null report
        // round-trips as null, and the read side needs WorkSheetReport's class loader to rebuild
        // it.
        dest.writeParcelable(this.mWorkSheetReport, flags);
    }

    protected EventConfirmReportFilter(Parcel in) {
        this.mWorkSheetReport = in.readParcelable(WorkSheetReport.class.getClassLoader());
    }

    public static final Creator<EventConfirmReportFilter> CREATOR = new Creator<EventConfirmReportFilter>() {
        @Override
        public EventConfirmReportFilter createFromParcel(Parcel source) {
            return new EventConfirmReportFilter(source);
        }

        @Override
        public EventConfirmReportFilter[] newArray(int size) {
            return new EventConfirmReportFilter[size];
        }
    };
}
