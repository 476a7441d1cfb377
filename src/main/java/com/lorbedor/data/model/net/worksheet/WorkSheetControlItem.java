/*
 * Pairs a string key with a string value as a Parcelable; WorkSheetControlCell.controlItems uses
 * it as its element type.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkSheetControlItem implements Parcelable {
    public String key;
    public String value;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The key is written first, and the constructor relies on that order.
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    public WorkSheetControlItem() {
    }

    /**
     * Reads key, then value, mirroring writeToParcel. Either may be null, since Parcel strings
     * round-trip null.
     */
    protected WorkSheetControlItem(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<WorkSheetControlItem> CREATOR = new Parcelable.Creator<WorkSheetControlItem>() {
        @Override
        public WorkSheetControlItem createFromParcel(Parcel source) {
            return new WorkSheetControlItem(source);
        }

        @Override
        public WorkSheetControlItem[] newArray(int size) {
            return new WorkSheetControlItem[size];
        }
    };
}
