/*
 * Carries one font size read from JSON and parcels it as a single int. Both readFromParcel and the
 * Parcel constructor read that int back, so either can rebuild what writeToParcel wrote.
 */
package com.lorbedor.data.model.net.worksheet.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/***
 * 配置样式
 */
public class ReportStyle implements Parcelable {
    @SerializedName("fontSize")
    public int fontSize; //字体大小

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.fontSize);
    }

    /**
     * Fills an existing instance in place instead of creating one. It must read the same single
     * int that writeToParcel writes.
     */
    public void readFromParcel(Parcel source) {
        this.fontSize = source.readInt();
    }

    public ReportStyle() {
    }

    protected ReportStyle(Parcel in) {
        this.fontSize = in.readInt();
    }

    public static final Creator<ReportStyle> CREATOR = new Creator<ReportStyle>() {
        @Override
        public ReportStyle createFromParcel(Parcel source) {
            return new ReportStyle(source);
        }

        @Override
        public ReportStyle[] newArray(int size) {
            return new ReportStyle[size];
        }
    };
}
