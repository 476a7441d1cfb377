/*
 * Holds one piece of text and a forceInLine flag that Gson can fill from JSON and that Android can
 * copy between components as a Parcelable.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GenerateCodeConfigRenderText implements Parcelable {

    @SerializedName("text")
    private String text;
    @SerializedName("forceInLine")
    private boolean forceInLine;

    /**
     * Builds an entry directly in code. The no-argument constructor instead leaves text null and
     * forceInLine false.
     */
    public GenerateCodeConfigRenderText(String text, boolean forceInLine) {
        this.text = text;
        this.forceInLine = forceInLine;
    }

    public String getText() {
        return text;
    }

    public boolean isForceInLine() {
        return forceInLine;
    }

    public void setForceInLine(boolean forceInLine) {
        this.forceInLine = forceInLine;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes text first, then forceInLine as a single byte, 1 or 0. readFromParcel and the parcel
     * constructor read back in this order and treat any non-zero byte as true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeByte(this.forceInLine ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing instance in place, unlike CREATOR, which always builds a new one.
     */
    public void readFromParcel(Parcel source) {
        this.text = source.readString();
        this.forceInLine = source.readByte() != 0;
    }

    public GenerateCodeConfigRenderText() {
    }

    protected GenerateCodeConfigRenderText(Parcel in) {
        this.text = in.readString();
        this.forceInLine = in.readByte() != 0;
    }

    public static final Parcelable.Creator<GenerateCodeConfigRenderText> CREATOR = new Parcelable.Creator<GenerateCodeConfigRenderText>() {
        @Override
        public GenerateCodeConfigRenderText createFromParcel(Parcel source) {
            return new GenerateCodeConfigRenderText(source);
        }

        @Override
        public GenerateCodeConfigRenderText[] newArray(int size) {
            return new GenerateCodeConfigRenderText[size];
        }
    };
}
