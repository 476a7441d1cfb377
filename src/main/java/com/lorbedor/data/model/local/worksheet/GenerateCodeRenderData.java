/*
 * Pairs one code value string with its list of render text entries, read from the JSON keys
 * codeValue and renderTexts and parcelled in that order. The list goes out through writeTypedList
 * and comes back through GenerateCodeConfigRenderText.CREATOR, so every element must be of that
 * type.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GenerateCodeRenderData  implements Parcelable {
    @SerializedName("codeValue")
    private String codeValue;

    @SerializedName("renderTexts")
    private ArrayList<GenerateCodeConfigRenderText> renderTexts;

    /**
     * Stores the given list reference directly, so later changes the caller makes to that list
     * also show up in this object.
     */
    public GenerateCodeRenderData(String codeValue,ArrayList<GenerateCodeConfigRenderText> renderTexts) {
        this.codeValue = codeValue;
        this.renderTexts = renderTexts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.codeValue);
        // A null list is written as length -1 and read back as null by createTypedArrayList, not
        // as an empty list.
        dest.writeTypedList(this.renderTexts);
    }

    /**
     * Overwrites both fields of an existing instance in the order writeToParcel used, matching the
     * Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.codeValue = source.readString();
        this.renderTexts = source.createTypedArrayList(GenerateCodeConfigRenderText.CREATOR);
    }

    public GenerateCodeRenderData() {
    }

    protected GenerateCodeRenderData(Parcel in) {
        this.codeValue = in.readString();
        this.renderTexts = in.createTypedArrayList(GenerateCodeConfigRenderText.CREATOR);
    }

    public static final Parcelable.Creator<GenerateCodeRenderData> CREATOR = new Parcelable.Creator<GenerateCodeRenderData>() {
        @Override
        public GenerateCodeRenderData createFromParcel(Parcel source) {
            return new GenerateCodeRenderData(source);
        }

        @Override
        public GenerateCodeRenderData[] newArray(int size) {
            return new GenerateCodeRenderData[size];
        }
    };

    public String getCodeValue() {
        return codeValue;
    }

    public ArrayList<GenerateCodeConfigRenderText> getRenderTexts() {
        return renderTexts;
    }

    public void setCodeValue(String codeValue) {
        this.codeValue = codeValue;
    }

    public void setRenderTexts(ArrayList<GenerateCodeConfigRenderText> renderTexts) {
        this.renderTexts = renderTexts;
    }
}
