/*
 * Bundles a config object, a code value string and two lists (render texts and render data
 * entries), each bound to a JSON key by the annotations. For parcelling, the config is written as
 * a nested Parcelable that carries its class name. The two lists go through writeTypedList, which
 * writes no class names, so the readers rebuild each element through its type's CREATOR. The order
 * config, codeValue, renderTexts, data must stay identical in writeToParcel, readFromParcel and
 * the Parcel constructor.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GenerateCodeDataParam implements Parcelable {
    @SerializedName("config")
    private GenerateCodeConfig config;
    @SerializedName("codeValue")
    private String codeValue;

    @SerializedName("renderTexts")
    private ArrayList<GenerateCodeConfigRenderText> renderTexts;

    @SerializedName("data")
    private ArrayList<GenerateCodeRenderData> data;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.config, flags);
        dest.writeString(this.codeValue);
        // writeTypedList stores a length before the items, or -1 for a null list, so on the read
        // side createTypedArrayList returns null for that case, not an empty list.
        dest.writeTypedList(this.renderTexts);
        dest.writeTypedList(this.data);
    }

    public void readFromParcel(Parcel source) {
        this.config = source.readParcelable(GenerateCodeConfig.class.getClassLoader());
        this.codeValue = source.readString();
        // Each list comes back as a new ArrayList built by the element type's CREATOR, so the
        // elements written must be exactly GenerateCodeConfigRenderText and GenerateCodeRenderData
        // instances.
        this.renderTexts = source.createTypedArrayList(GenerateCodeConfigRenderText.CREATOR);
        this.data = source.createTypedArrayList(GenerateCodeRenderData.CREATOR);
    }

    public GenerateCodeDataParam() {
    }

    protected GenerateCodeDataParam(Parcel in) {
        this.config = in.readParcelable(GenerateCodeConfig.class.getClassLoader());
        this.codeValue = in.readString();
        this.renderTexts = in.createTypedArrayList(GenerateCodeConfigRenderText.CREATOR);
        this.data = in.createTypedArrayList(GenerateCodeRenderData.CREATOR);
    }

    public static final Parcelable.Creator<GenerateCodeDataParam> CREATOR = new Parcelable.Creator<GenerateCodeDataParam>() {
        @Override
        public GenerateCodeDataParam createFromParcel(Parcel source) {
            return new GenerateCodeDataParam(source);
        }

        @Override
        public GenerateCodeDataParam[] newArray(int size) {
            return new GenerateCodeDataParam[size];
        }
    };

    /**
     * Static accessor that returns the same CREATOR instance as the public field.
     */
    public static Parcelable.Creator<GenerateCodeDataParam> getCREATOR() {
        return CREATOR;
    }

    public String getCodeValue() {
        return codeValue;
    }

    public GenerateCodeConfig getConfig() {
        return config;
    }

    /**
     * Returns the list itself rather than a copy, so a caller that edits it edits this object.
     */
    public ArrayList<GenerateCodeRenderData> getData() {
        return data;
    }

    public ArrayList<GenerateCodeConfigRenderText> getRenderTexts() {
        return renderTexts;
    }

    public void setCodeValue(String codeValue) {
        this.codeValue = codeValue;
    }

    public void setConfig(GenerateCodeConfig config) {
        this.config = config;
    }

    public void setData(ArrayList<GenerateCodeRenderData> data) {
        this.data = data;
    }

    public void setRenderTexts(ArrayList<GenerateCodeConfigRenderText> renderTexts) {
        this.renderTexts = renderTexts;
    }
}
