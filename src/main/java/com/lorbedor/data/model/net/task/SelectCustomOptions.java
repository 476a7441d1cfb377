/*
 * Pairs a control id with the id of its selected option. The pair can be rendered as a JSON
 * key-value fragment or passed through a Parcel as two strings.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectCustomOptions implements Parcelable {

    public String controlId;

    public String selectedOptionsId;

    public SelectCustomOptions() {
    }

    //格式化为 JSON 键值对
    @Override
    public String toString() {
        // For controlId "c1" and selectedOptionsId "o2" this yields "c1":"o2". A null field prints
        // as null inside the quotes, and no braces are added, so the result is a fragment rather
        // than a complete object.
        return "\"" + controlId + "\":\""+ selectedOptionsId +"\"";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.controlId);
        dest.writeString(this.selectedOptionsId);
    }

    protected SelectCustomOptions(Parcel in) {
        this.controlId = in.readString();
        this.selectedOptionsId = in.readString();
    }

    public static final Creator<SelectCustomOptions> CREATOR = new Creator<SelectCustomOptions>() {
        @Override
        public SelectCustomOptions createFromParcel(Parcel source) {
            return new SelectCustomOptions(source);
        }

        @Override
        public SelectCustomOptions[] newArray(int size) {
            return new SelectCustomOptions[size];
        }
    };
}
