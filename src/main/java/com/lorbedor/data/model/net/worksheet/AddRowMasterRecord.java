/*
 * Holds a reference to a master record, made of row, control and worksheet ids, which Gson maps
 * from JSON and which can be carried between Android components as a Parcelable. CREATOR rebuilds
 * instances through the Parcel constructor.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AddRowMasterRecord implements Parcelable{

    /**
     * No-argument constructor for building an instance by hand or through Gson before the fields
     * are set.
     */
    public AddRowMasterRecord() {
    }

    /**
     * rowId 行的id
     */
    @SerializedName("rowId")
    public String rowId;
    /**
     * controlId 对应关联控件ID
     */
    @SerializedName("controlId")
    public String controlId;
    /**
     * worksheetId主表id
     */
    @SerializedName("worksheetId")
    public String worksheetId;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rowId);
        dest.writeString(this.controlId);
        dest.writeString(this.worksheetId);
    }

    /**
     * Reads the three strings in the same order writeToParcel wrote them; Parcel data carries no
     * field names, so a new field must be added in both places at the same position.
     */
    protected AddRowMasterRecord(Parcel in) {
        this.rowId = in.readString();
        this.controlId = in.readString();
        this.worksheetId = in.readString();
    }

    public static final Creator<AddRowMasterRecord> CREATOR = new Creator<AddRowMasterRecord>() {
        @Override
        public AddRowMasterRecord createFromParcel(Parcel source) {
            return new AddRowMasterRecord(source);
        }

        @Override
        public AddRowMasterRecord[] newArray(int size) {
            return new AddRowMasterRecord[size];
        }
    };
}
