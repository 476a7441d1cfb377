/*
 * Identifies an embedded report by a worksheet id, a report id, a type code and an app id. It can
 * be stored with Java serialization, sent as JSON through Gson, or put in a Parcel. The JSON key
 * for appId is the lowercase appid.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DivEmbedReportData implements Serializable, Parcelable {

    @SerializedName("wsid")
    public String wsid;

    @SerializedName("reportid")
    public String reportid;

    @SerializedName("type")
    public int type;

    @SerializedName("appid")
    public String appId;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The three strings and one int go out as wsid, reportid, type, appId. readFromParcel fills an
     * existing object and the Parcel constructor a new one, and both read in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.wsid);
        dest.writeString(this.reportid);
        dest.writeInt(this.type);
        dest.writeString(this.appId);
    }

    public void readFromParcel(Parcel source) {
        this.wsid = source.readString();
        this.reportid = source.readString();
        this.type = source.readInt();
        this.appId = source.readString();
    }

    public DivEmbedReportData() {
    }

    protected DivEmbedReportData(Parcel in) {
        this.wsid = in.readString();
        this.reportid = in.readString();
        this.type = in.readInt();
        this.appId = in.readString();
    }

    public static final Parcelable.Creator<DivEmbedReportData> CREATOR = new Parcelable.Creator<DivEmbedReportData>() {
        @Override
        public DivEmbedReportData createFromParcel(Parcel source) {
            return new DivEmbedReportData(source);
        }

        @Override
        public DivEmbedReportData[] newArray(int size) {
            return new DivEmbedReportData[size];
        }
    };
}
