/*
 * Request body that carries a worksheet id, a control id and a list of strings sent under the JSON
 * key "data". The Java field is named urls while the JSON key is data, so renaming the field does
 * not change the wire format. Parcelling writes the two ids and then the list, and both readers
 * follow that order.
 */
package com.lorbedor.data.model.net.worksheet.appworksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OcrRequestParamBody implements Parcelable {
    @SerializedName("worksheetId")
    public String worksheetId;
    @SerializedName("controlId")
    public String controlId;
    @SerializedName("data")
    public List<String> urls;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.worksheetId);
        dest.writeString(this.controlId);
        dest.writeStringList(this.urls);
    }
    public void readFromParcel(Parcel source) {
        this.worksheetId = source.readString();
        this.controlId = source.readString();
        // Always produces an ArrayList, or null if null was written, whatever List type the field
        // held before.
        this.urls = source.createStringArrayList();
    }
    public OcrRequestParamBody() {
    }

    /**
     * Stores the given list by reference without copying it, so the caller's later edits change
     * this body.
     */
    public OcrRequestParamBody(String worksheetId, String controlId, List<String> url) {
        this.worksheetId = worksheetId;
        this.controlId = controlId;
        this.urls = url;
    }

    protected OcrRequestParamBody(Parcel in) {
        this.worksheetId = in.readString();
        this.controlId = in.readString();
        this.urls = in.createStringArrayList();
    }

    public static final Parcelable.Creator<OcrRequestParamBody> CREATOR = new Parcelable.Creator<OcrRequestParamBody>() {
        @Override
        public OcrRequestParamBody createFromParcel(Parcel source) {
            return new OcrRequestParamBody(source);
        }

        @Override
        public OcrRequestParamBody[] newArray(int size) {
            return new OcrRequestParamBody[size];
        }
    };
}
