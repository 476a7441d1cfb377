package com.lorbedor.data.model.net.worksheet.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A y-axis of a report: decimal places, magnitude and the unit shown before (fixType 1) or after it.
 */
public class ReportYaxisList implements Parcelable {
    @SerializedName("ydot")
    public String ydot;
    @SerializedName("magnitude")
    public int magnitude;
    @SerializedName("suffix")
    public String suffix;
    @SerializedName("fixType")
    public int fixType;

    public ReportYaxisList() {
    }

    protected ReportYaxisList(Parcel in) {
        this.ydot = in.readString();
        this.magnitude = in.readInt();
        this.suffix = in.readString();
        this.fixType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ydot);
        dest.writeInt(this.magnitude);
        dest.writeString(this.suffix);
        dest.writeInt(this.fixType);
    }

    public static final Creator<ReportYaxisList> CREATOR = new Creator<ReportYaxisList>() {
        @Override
        public ReportYaxisList createFromParcel(Parcel source) {
            return new ReportYaxisList(source);
        }

        @Override
        public ReportYaxisList[] newArray(int size) {
            return new ReportYaxisList[size];
        }
    };
}
