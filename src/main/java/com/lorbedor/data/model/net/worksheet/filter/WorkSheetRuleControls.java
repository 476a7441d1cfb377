/*
 * Pairs a control id with the ids of its child controls, loaded from JSON and carried as a
 * Parcelable.
 */
package com.lorbedor.data.model.net.worksheet.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkSheetRuleControls implements Parcelable {

    @SerializedName("controlId")
    public String controlId;
    @SerializedName("childControlIds")
    public List<String> childControlIds;

    /**
     * Writes controlId, then childControlIds, the order the Parcel constructor reads. A null list
     * is written as null and comes back as null from createStringArrayList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.controlId);
        dest.writeStringList(this.childControlIds);
    }

    public WorkSheetRuleControls() {
    }

    protected WorkSheetRuleControls(Parcel in) {
        this.controlId = in.readString();
        this.childControlIds = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<WorkSheetRuleControls> CREATOR = new Parcelable.Creator<WorkSheetRuleControls>() {
        @Override
        public WorkSheetRuleControls createFromParcel(Parcel source) {
            return new WorkSheetRuleControls(source);
        }

        @Override
        public WorkSheetRuleControls[] newArray(int size) {
            return new WorkSheetRuleControls[size];
        }
    };
}
