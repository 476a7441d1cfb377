/*
 * Holds the record, app, sheet and view ids that Gson fills from JSON by their serialized names,
 * and carries them between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the four strings in the same order. CREATOR is how the framework
 * rebuilds instances from a parcel.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetModularIds implements Parcelable {

    @SerializedName("recordId")
    public String recordId;

    @SerializedName("appId")
    public String appId;

    @SerializedName("sheetId")
    public String sheetId;

    @SerializedName("viewId")
    public String viewId;
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings are written as sheetId, recordId, viewId, appId, which is not declaration
        // order. The Parcel constructor reads them back in this exact sequence, so any reordering
        // must change both methods.
        dest.writeString(this.sheetId);
        dest.writeString(this.recordId);
        dest.writeString(this.viewId);
        dest.writeString(this.appId);
    }

    public WorkSheetModularIds() {
    }

    protected WorkSheetModularIds(Parcel in) {
        this.sheetId = in.readString();
        this.recordId = in.readString();
        this.viewId = in.readString();
        this.appId = in.readString();
    }

    public static final Creator<WorkSheetModularIds> CREATOR = new Creator<WorkSheetModularIds>() {
        @Override
        public WorkSheetModularIds createFromParcel(Parcel source) {
            return new WorkSheetModularIds(source);
        }

        @Override
        public WorkSheetModularIds[] newArray(int size) {
            return new WorkSheetModularIds[size];
        }
    };
}
