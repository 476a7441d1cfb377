/*
 * Gathers a file id and file name together with worksheet, row, view, app, instance, work and
 * control ids and an int named getType, and moves them between components as a Parcel. No field
 * carries a serialized-name annotation.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

public class EditFileNameParam implements Parcelable {
    public String fileId;
    public String fileName;
    public String worksheetId;
    public String rowId;
    /**
     * Despite its name this is a plain int field, not a method, and it is the only non-string
     * value in the parcel layout.
     */
    public int getType;
    public String viewId;
    public String appId;
    public String instanceId;
    public String workId;
    public String controlId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nine strings and one int are written in declaration order, with getType fifth.
        // readFromParcel and the Parcel constructor read the same ten values in the same sequence,
        // so inserting a field means editing all three methods at the same spot.
        dest.writeString(this.fileId);
        dest.writeString(this.fileName);
        dest.writeString(this.worksheetId);
        dest.writeString(this.rowId);
        dest.writeInt(this.getType);
        dest.writeString(this.viewId);
        dest.writeString(this.appId);
        dest.writeString(this.instanceId);
        dest.writeString(this.workId);
        dest.writeString(this.controlId);
    }

    public void readFromParcel(Parcel source) {
        this.fileId = source.readString();
        this.fileName = source.readString();
        this.worksheetId = source.readString();
        this.rowId = source.readString();
        this.getType = source.readInt();
        this.viewId = source.readString();
        this.appId = source.readString();
        this.instanceId = source.readString();
        this.workId = source.readString();
        this.controlId = source.readString();
    }

    public EditFileNameParam() {
    }

    protected EditFileNameParam(Parcel in) {
        this.fileId = in.readString();
        this.fileName = in.readString();
        this.worksheetId = in.readString();
        this.rowId = in.readString();
        this.getType = in.readInt();
        this.viewId = in.readString();
        this.appId = in.readString();
        this.instanceId = in.readString();
        this.workId = in.readString();
        this.controlId = in.readString();
    }

    public static final Parcelable.Creator<EditFileNameParam> CREATOR = new Parcelable.Creator<EditFileNameParam>() {
        @Override
        public EditFileNameParam createFromParcel(Parcel source) {
            return new EditFileNameParam(source);
        }

        @Override
        public EditFileNameParam[] newArray(int size) {
            return new EditFileNameParam[size];
        }
    };
}
