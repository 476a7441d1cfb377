/*
 * Identifies a row, optionally with a view id, as a Parcelable; the one-argument and no-argument
 * constructors leave the missing ids null.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventDeleteRow implements Parcelable {

    public String rowId;
    public String viewId;

    public EventDeleteRow(String rowId){
        this.rowId = rowId;
    }

    public EventDeleteRow(String rowId, String viewId){
        this.rowId = rowId;
        this.viewId = viewId;
    }

    public EventDeleteRow(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // viewId is written before rowId, the reverse of the constructor's argument order, and the
        // Parcel constructor reads them in this written order. writeString and readString carry
        // null ids through unchanged.
        dest.writeString(this.viewId);
        dest.writeString(this.rowId);
    }

    protected EventDeleteRow(Parcel in) {
        this.viewId = in.readString();
        this.rowId = in.readString();
    }

    public static final Creator<EventDeleteRow> CREATOR = new Creator<EventDeleteRow>() {
        @Override
        public EventDeleteRow createFromParcel(Parcel source) {
            return new EventDeleteRow(source);
        }

        @Override
        public EventDeleteRow[] newArray(int size) {
            return new EventDeleteRow[size];
        }
    };
}
