/*
 * Wraps a list of WorkSheetReport items together with a roleType code. The list is parcelled with
 * writeList, so each report is written with its class name and read back using WorkSheetReport's
 * class loader.
 */
package com.lorbedor.data.model.net.worksheet.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class WorkSheetReportListData implements Parcelable {
    @SerializedName("reports")
    public ArrayList<WorkSheetReport> mReports;
    @SerializedName("roleType")
    public int roleType; //： 1-负责人 2-管理员 3-成员


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.mReports);
        dest.writeInt(this.roleType);
    }

    public WorkSheetReportListData() {
    }

    protected WorkSheetReportListData(Parcel in) {
        // readList appends into the list it is passed, so a new list is made first. The field is
        // never null after a parcel read.
        this.mReports = new ArrayList<WorkSheetReport>();
        in.readList(this.mReports, WorkSheetReport.class.getClassLoader());
        this.roleType = in.readInt();
    }

    public static final Creator<WorkSheetReportListData> CREATOR = new Creator<WorkSheetReportListData>() {
        @Override
        public WorkSheetReportListData createFromParcel(Parcel source) {
            return new WorkSheetReportListData(source);
        }

        @Override
        public WorkSheetReportListData[] newArray(int size) {
            return new WorkSheetReportListData[size];
        }
    };


    /**
     * Codes for roleType. NOT_MEMBER (0) is also the value the field holds when nothing sets it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RoleType {
        int NOT_MEMBER = 0;
        int CHARGER = 1;//： 1-负责人
        int ADMIN = 2;//： 2-管理员
        int MEMBER = 3;// 3-成员
    }
}
