/*
 * Pairs a string id with one nested params object, read from the JSON keys id and params, and
 * carries both across Android parcels. The nested object goes through writeParcelable, which
 * records its class, so the readers can resolve GenerateCodeDataParam and its CREATOR through that
 * class's loader.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GenerateCodeData implements Parcelable {
    @SerializedName("id")
    private String id;

    @SerializedName("params")
    private GenerateCodeDataParam generateCodeDataParam;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // A null params object is accepted here: writeParcelable records it as null, and
        // readParcelable on the other side returns null for it.
        dest.writeParcelable(this.generateCodeDataParam, flags);
    }

    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        // Passing GenerateCodeDataParam's class loader lets the reader resolve the class name that
        // writeParcelable stored in the parcel.
        this.generateCodeDataParam = source.readParcelable(GenerateCodeDataParam.class.getClassLoader());
    }

    public GenerateCodeData() {
    }

    protected GenerateCodeData(Parcel in) {
        this.id = in.readString();
        this.generateCodeDataParam = in.readParcelable(GenerateCodeDataParam.class.getClassLoader());
    }

    public static final Parcelable.Creator<GenerateCodeData> CREATOR = new Parcelable.Creator<GenerateCodeData>() {
        @Override
        public GenerateCodeData createFromParcel(Parcel source) {
            return new GenerateCodeData(source);
        }

        @Override
        public GenerateCodeData[] newArray(int size) {
            return new GenerateCodeData[size];
        }
    };

    public String getId() {
        return id;
    }

    /**
     * Returns the stored object itself, so changes made through it show up in this instance.
     */
    public GenerateCodeDataParam getParams() {
        return generateCodeDataParam;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParams(GenerateCodeDataParam generateCodeDataParam) {
        this.generateCodeDataParam = generateCodeDataParam;
    }
}
