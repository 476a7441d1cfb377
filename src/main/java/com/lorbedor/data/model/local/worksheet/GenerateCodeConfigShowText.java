/*
 * Holds one labelled text entry (a type code, a value, a name and a single-line flag), which Gson
 * fills from the JSON keys in the annotations and which passes between Android components as a
 * Parcelable. writeToParcel, the Parcel constructor and readFromParcel all use the field order
 * type, value, name, forceInLine, so adding or moving a field means changing all three together.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GenerateCodeConfigShowText implements Parcelable {
    @SerializedName("type")
    private int type;
    @SerializedName("value")
    private String value;
    @SerializedName("name")
    private String name;

    /** 单行展示用 */
    @SerializedName("forceInLine")
    private boolean forceInLine;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.value);
        dest.writeString(this.name);
        // The boolean travels as one byte, 1 for true and 0 for false, and the readers treat any
        // non-zero byte as true.
        dest.writeByte(this.forceInLine ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing instance from a parcel written by writeToParcel, overwriting all four
     * fields with the same calls and order as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.type = source.readInt();
        this.value = source.readString();
        this.name = source.readString();
        this.forceInLine = source.readByte() != 0;
    }

    public GenerateCodeConfigShowText() {
    }

    protected GenerateCodeConfigShowText(Parcel in) {
        this.type = in.readInt();
        this.value = in.readString();
        this.name = in.readString();
        this.forceInLine = in.readByte() != 0;
    }

    /**
     * Parcel uses this to rebuild instances, and it hands each parcel to the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<GenerateCodeConfigShowText> CREATOR = new Parcelable.Creator<GenerateCodeConfigShowText>() {
        @Override
        public GenerateCodeConfigShowText createFromParcel(Parcel source) {
            return new GenerateCodeConfigShowText(source);
        }

        @Override
        public GenerateCodeConfigShowText[] newArray(int size) {
            return new GenerateCodeConfigShowText[size];
        }
    };

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public boolean isForceInLine() {
        return forceInLine;
    }

    public void setForceInLine(boolean forceInLine) {
        this.forceInLine = forceInLine;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
