/*
 * Holds one cid and subCid pair from a query's configs list. Gson fills it, and it is passed as a
 * Parcelable. WorkSheetQuery rebuilds these through this class's CREATOR.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetQueryConfig implements Parcelable {

    @SerializedName("cid")
    public String cid;

    @SerializedName("subCid")
    public String subCid;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // cid is written before subCid, and the Parcel constructor reads them in that same order.
        dest.writeString(this.cid);
        dest.writeString(this.subCid);
    }

    public WorkSheetQueryConfig() {
    }

    protected WorkSheetQueryConfig(Parcel in) {
        this.cid = in.readString();
        this.subCid = in.readString();
    }

    public static final Creator<WorkSheetQueryConfig> CREATOR = new Creator<WorkSheetQueryConfig>() {
        @Override
        public WorkSheetQueryConfig createFromParcel(Parcel source) {
            return new WorkSheetQueryConfig(source);
        }

        @Override
        public WorkSheetQueryConfig[] newArray(int size) {
            return new WorkSheetQueryConfig[size];
        }
    };
}
