/*
 * Carries a worksheet id, row id and view id together as one Parcelable value, written and read as
 * three strings in that order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

public class SortAttachmentParam implements Parcelable {
    public String worksheetId;
    public String rowId;
    public String viewId;

    /**
     * The only public constructor needs all three ids; any of them may be null, because
     * writeString and readString carry null strings through.
     */
    public SortAttachmentParam(String worksheetId, String rowId, String viewId) {
        this.worksheetId = worksheetId;
        this.rowId = rowId;
        this.viewId = viewId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.worksheetId);
        dest.writeString(this.rowId);
        dest.writeString(this.viewId);
    }

    /**
     * Refills the three ids in place, in the same order writeToParcel used.
     */
    public void readFromParcel(Parcel source) {
        this.worksheetId = source.readString();
        this.rowId = source.readString();
        this.viewId = source.readString();
    }

    /**
     * Reached through CREATOR; reads worksheetId, rowId and viewId back in write order.
     */
    protected SortAttachmentParam(Parcel in) {
        this.worksheetId = in.readString();
        this.rowId = in.readString();
        this.viewId = in.readString();
    }

    public static final Parcelable.Creator<SortAttachmentParam> CREATOR = new Parcelable.Creator<SortAttachmentParam>() {
        @Override
        public SortAttachmentParam createFromParcel(Parcel source) {
            return new SortAttachmentParam(source);
        }

        @Override
        public SortAttachmentParam[] newArray(int size) {
            return new SortAttachmentParam[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
