/*
 * Pairs an edit type code with a row id under the JSON keys editType and rowid, and is parcelled
 * as one int and one string.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UpdateSunRowRelevanceUploadData implements Parcelable {

    /**
     * Sets both fields at once; the empty constructor below instead leaves mEditType at 0 and
     * rowid null.
     */
    public UpdateSunRowRelevanceUploadData(int editType, String rowid) {
        mEditType = editType;
        this.rowid = rowid;
    }

    @SerializedName(value = "editType")
    public int mEditType;
    @SerializedName(value = "rowid")
    public String rowid;

    /**
     * The int edit type goes first and the row id second; both read methods follow this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mEditType);
        dest.writeString(this.rowid);
    }

    /**
     * Refills both fields in place from a Parcel written by writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.mEditType = source.readInt();
        this.rowid = source.readString();
    }

    public UpdateSunRowRelevanceUploadData() {
    }

    protected UpdateSunRowRelevanceUploadData(Parcel in) {
        this.mEditType = in.readInt();
        this.rowid = in.readString();
    }

    public static final Creator<UpdateSunRowRelevanceUploadData> CREATOR = new Creator<UpdateSunRowRelevanceUploadData>() {
        @Override
        public UpdateSunRowRelevanceUploadData createFromParcel(Parcel source) {
            return new UpdateSunRowRelevanceUploadData(source);
        }

        @Override
        public UpdateSunRowRelevanceUploadData[] newArray(int size) {
            return new UpdateSunRowRelevanceUploadData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
