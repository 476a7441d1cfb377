/*
 * Holds nine settings of a worksheet button, each stored under a JSON key equal to its field name.
 * Every value is kept as a raw string with no parsing, so callers read the text as received.
 * Instances cross a Parcel as nine strings in declaration order, and they can be rebuilt either as
 * a new object or by refilling an existing one.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetBtnAdvSetting implements Parcelable {

    @SerializedName("confirmcontent")
    public String confirmcontent;
    @SerializedName("enableremark")
    public String enableremark;
    @SerializedName("remarkhint")
    public String remarkhint;
    @SerializedName("remarkname")
    public String remarkname;
    /**
     * Declared as String like every other field here, so whatever value the JSON carries is kept
     * as text.
     */
    @SerializedName("remarkrequired")
    public String remarkrequired;
    @SerializedName("remarktype")
    public String remarktype;
    @SerializedName("remarkoptions")
    public String remarkoptions;
    @SerializedName("detailviews")
    public String detailviews;
    @SerializedName("listviews")
    public String listviews;

    public WorkSheetBtnAdvSetting() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all nine strings, nulls included, in declaration order; readFromParcel and the Parcel
     * constructor read in that same order, so a new field must be added in all three places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.confirmcontent);
        dest.writeString(this.enableremark);
        dest.writeString(this.remarkhint);
        dest.writeString(this.remarkname);
        dest.writeString(this.remarkrequired);
        dest.writeString(this.remarktype);
        dest.writeString(this.remarkoptions);
        dest.writeString(this.detailviews);
        dest.writeString(this.listviews);
    }

    /**
     * Overwrites every field of this instance in place, unlike createFromParcel, which makes a new
     * object.
     */
    public void readFromParcel(Parcel source) {
        this.confirmcontent = source.readString();
        this.enableremark = source.readString();
        this.remarkhint = source.readString();
        this.remarkname = source.readString();
        this.remarkrequired = source.readString();
        this.remarktype = source.readString();
        this.remarkoptions = source.readString();
        this.detailviews = source.readString();
        this.listviews = source.readString();
    }

    protected WorkSheetBtnAdvSetting(Parcel in) {
        this.confirmcontent = in.readString();
        this.enableremark = in.readString();
        this.remarkhint = in.readString();
        this.remarkname = in.readString();
        this.remarkrequired = in.readString();
        this.remarktype = in.readString();
        this.remarkoptions = in.readString();
        this.detailviews = in.readString();
        this.listviews = in.readString();
    }

    public static final Creator<WorkSheetBtnAdvSetting> CREATOR = new Creator<WorkSheetBtnAdvSetting>() {
        @Override
        public WorkSheetBtnAdvSetting createFromParcel(Parcel source) {
            return new WorkSheetBtnAdvSetting(source);
        }

        @Override
        public WorkSheetBtnAdvSetting[] newArray(int size) {
            return new WorkSheetBtnAdvSetting[size];
        }
    };
}
