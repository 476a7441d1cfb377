/*
 * One selectable opinion entry that holds its text value and a flag for whether it is the default
 * choice. It is decoded from JSON and parceled as a byte flag followed by the string.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OpinionTemplate  implements Parcelable {
    @SerializedName("selected")
    public boolean selected;

    @SerializedName("value")
    public String value;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes out as one byte, 1 for true. Both read paths treat any non-zero byte as
        // true and must read it before the string.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeString(this.value);
    }

    public OpinionTemplate() {
    }

    protected OpinionTemplate(Parcel in) {
        this.selected = in.readByte() != 0;
        this.value = in.readString();
    }

    public static final Creator<OpinionTemplate> CREATOR = new Creator<OpinionTemplate>() {
        @Override
        public OpinionTemplate createFromParcel(Parcel source) {
            return new OpinionTemplate(source);
        }

        @Override
        public OpinionTemplate[] newArray(int size) {
            return new OpinionTemplate[size];
        }
    };

    public void readFromParcel(Parcel in) {
        this.selected = in.readByte() != 0;
        this.value = in.readString();
    }
}
