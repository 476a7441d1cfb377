/*
 * Maps one form control by its numeric type, name, cid and subId as Gson reads them from JSON, and
 * passes that mapping through an Android Parcel.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OCRControlMap implements Parcelable {
    /**
     * A plain int, so a missing type key in the JSON leaves it at 0, while missing string fields
     * stay null.
     */
    @SerializedName("type")
    public int mControlType;
    @SerializedName("name")
    public String mControlName;
    @SerializedName("cid")
    public String mControlId;
    @SerializedName("subId")
    public String mSubId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mControlType);
        dest.writeString(this.mControlName);
        dest.writeString(this.mControlId);
        dest.writeString(this.mSubId);
    }

    public OCRControlMap() {
    }

    protected OCRControlMap(Parcel in) {
        this.mControlType = in.readInt();
        this.mControlName = in.readString();
        this.mControlId = in.readString();
        this.mSubId = in.readString();
    }

    public static final Creator<OCRControlMap> CREATOR = new Creator<OCRControlMap>() {
        @Override
        public OCRControlMap createFromParcel(Parcel source) {
            return new OCRControlMap(source);
        }

        @Override
        public OCRControlMap[] newArray(int size) {
            return new OCRControlMap[size];
        }
    };
}
