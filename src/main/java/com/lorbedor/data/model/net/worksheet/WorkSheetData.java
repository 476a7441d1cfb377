/*
 * Groups the worksheets of one project under its id and name, as parsed by Gson, and passes them
 * between Android components as a Parcel.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WorkSheetData implements Parcelable {

    @SerializedName("projectId")
    public String projectId;
    @SerializedName("name")
    public String name;
    @SerializedName("worksheets")
    public ArrayList<WorkSheet> worksheets;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.projectId);
        dest.writeString(this.name);
        // The worksheet list is written last as a typed list and rebuilt with WorkSheet.CREATOR in
        // the constructor below. Both sides must keep the order projectId, name, worksheets.
        dest.writeTypedList(this.worksheets);
    }

    public WorkSheetData() {
    }

    protected WorkSheetData(Parcel in) {
        this.projectId = in.readString();
        this.name = in.readString();
        this.worksheets = in.createTypedArrayList(WorkSheet.CREATOR);
    }

    public static final Parcelable.Creator<WorkSheetData> CREATOR = new Parcelable.Creator<WorkSheetData>() {
        @Override
        public WorkSheetData createFromParcel(Parcel source) {
            return new WorkSheetData(source);
        }

        @Override
        public WorkSheetData[] newArray(int size) {
            return new WorkSheetData[size];
        }
    };
}
