/*
 * Request parameter that names a worksheet, a view and an optional type, with the UpperCamel JSON
 * keys given in @SerializedName. Type is a boxed Integer, so it may be null, and the parcelling
 * code keeps it boxed on both sides. The two strings are written first and the type last.
 */
package com.lorbedor.data.model.net.worksheet.appworksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GetPrintListV2Param implements Parcelable {
    @SerializedName("WorksheetId") public String WorksheetId;
    @SerializedName("ViewId") public String ViewId;
    /**
     * Boxed so that the value can be left unset; code that reads it as an int must check for null
     * first, or unboxing throws NullPointerException.
     */
    @SerializedName("Type") public Integer Type;

    public GetPrintListV2Param(String worksheetId, String viewId, Integer type) {
        WorksheetId = worksheetId;
        ViewId = viewId;
        Type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.WorksheetId);
        dest.writeString(this.ViewId);
        // writeValue keeps Type boxed, so a null Type is parcelled as null.
        dest.writeValue(this.Type);
    }

    /**
     * Reads in the write order: worksheet id, view id, then the boxed type.
     */
    public void readFromParcel(Parcel source) {
        this.WorksheetId = source.readString();
        this.ViewId = source.readString();
        // readValue returns Object, so the cast is needed; for a built-in type such as Integer the
        // class loader argument is not used to resolve anything.
        this.Type = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    /**
     * Does the same reads as readFromParcel; CREATOR calls it to build a new instance.
     */
    protected GetPrintListV2Param(Parcel in) {
        this.WorksheetId = in.readString();
        this.ViewId = in.readString();
        this.Type = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<GetPrintListV2Param> CREATOR = new Parcelable.Creator<GetPrintListV2Param>() {
        @Override
        public GetPrintListV2Param createFromParcel(Parcel source) {
            return new GetPrintListV2Param(source);
        }

        @Override
        public GetPrintListV2Param[] newArray(int size) {
            return new GetPrintListV2Param[size];
        }
    };
}
