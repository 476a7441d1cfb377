/*
 * Carries the four string identifiers (app, worksheet, view and row) that locate one worksheet
 * row. Gson parses it from JSON, and Android moves it across components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same order, appId through rowId, because
 * Parcel values carry no names. CREATOR rebuilds instances from that order.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetGunterOpenRow implements Parcelable {
    @SerializedName(value = "appId")
    public String appId;
    @SerializedName(value = "worksheetId")
    public String worksheetId;
    @SerializedName(value = "viewId")
    public String viewId;
    @SerializedName(value = "rowId")
    public String rowId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeString(this.worksheetId);
        dest.writeString(this.viewId);
        dest.writeString(this.rowId);
    }

    public WorkSheetGunterOpenRow() {
    }

    /**
     * Order mirrors writeToParcel; a null field comes back as null because readString returns
     * whatever writeString stored.
     */
    protected WorkSheetGunterOpenRow(Parcel in) {
        this.appId = in.readString();
        this.worksheetId = in.readString();
        this.viewId = in.readString();
        this.rowId = in.readString();
    }

    public static final Parcelable.Creator<WorkSheetGunterOpenRow> CREATOR = new Parcelable.Creator<WorkSheetGunterOpenRow>() {
        @Override
        public WorkSheetGunterOpenRow createFromParcel(Parcel source) {
            return new WorkSheetGunterOpenRow(source);
        }

        @Override
        public WorkSheetGunterOpenRow[] newArray(int size) {
            return new WorkSheetGunterOpenRow[size];
        }
    };
}
