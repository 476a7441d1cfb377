/*
 * Describes one input of a button process as Gson parses it from JSON whose keys may come in
 * several spellings, and moves it between components as a Parcel. Each field's value key is the
 * name used when writing JSON; the alternate names are only accepted on reading, so "ControlId",
 * "mControlId" and "controlId" all fill mControlId. The protected constructor and readFromParcel
 * read the exact sequence that writeToParcel writes, and values holds the nested
 * ComponentButtonProcessInputValue items, parceled through their own CREATOR.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.task.TaskProjectOption;

import java.util.ArrayList;

public class ComponentButtonProcessInputs implements Parcelable {
    public static final Creator<ComponentButtonProcessInputs> CREATOR = new Creator<ComponentButtonProcessInputs>() {
        @Override
        public ComponentButtonProcessInputs createFromParcel(Parcel in) {
            return new ComponentButtonProcessInputs(in);
        }

        @Override
        public ComponentButtonProcessInputs[] newArray(int size) {
            return new ComponentButtonProcessInputs[size];
        }
    };
    @SerializedName(alternate = {"ControlId", "mControlId"}, value = "controlId")
    public String mControlId;
    @SerializedName(alternate = {"ControlName", "mControlName"}, value = "controlName")
    public String mControlName;
    @SerializedName("desc")
    public String mDesc;
    @SerializedName(alternate = {"Dot"}, value = "dot")
    public int mDot;

    @SerializedName(alternate = {"EnumDefault", "mEnumDefault"}, value = "enumDefault")
    public int mEnumDefault;

    @SerializedName(alternate = {"EnumDefault2", "mEnumDefault2"}, value = "enumDefault2")
    public int mEnumDefault2;

    @SerializedName(alternate = {"Options"}, value = "options")
    public ArrayList<TaskProjectOption> mOptions;

    @SerializedName(alternate = {"Required"}, value = "required")
    public boolean mRequired;

    @SerializedName(alternate = {"Type", "mType"}, value = "type")
    public int mType;

    @SerializedName("value")
    public ArrayList<ComponentButtonProcessInputValue> values;

    @SerializedName("sourceControlType")
    public int mSourceControlType;

    public ComponentButtonProcessInputs() {
    }

    /**
     * Reads three strings, three ints, values, options, the required byte and then the two
     * remaining ints. This follows writeToParcel rather than the order of the field declarations,
     * so a new field must be added at the same position in all three methods.
     */
    protected ComponentButtonProcessInputs(Parcel in) {
        mControlId = in.readString();
        mControlName = in.readString();
        mDesc = in.readString();
        mDot = in.readInt();
        mEnumDefault = in.readInt();
        mEnumDefault2 = in.readInt();
        // createTypedArrayList returns null when a null list was written, so values and mOptions
        // may be null after unparceling.
        values = in.createTypedArrayList(ComponentButtonProcessInputValue.CREATOR);
        mOptions = in.createTypedArrayList(TaskProjectOption.CREATOR);
        mRequired = in.readByte() != 0;
        mSourceControlType = in.readInt();
        mType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mControlId);
        dest.writeString(mControlName);
        dest.writeString(mDesc);
        dest.writeInt(mDot);
        dest.writeInt(mEnumDefault);
        dest.writeInt(mEnumDefault2);
        dest.writeTypedList(values);
        dest.writeTypedList(mOptions);
        // A boolean is written as a single byte, 1 for true and 0 for false; reading treats any
        // non-zero byte as true.
        dest.writeByte(mRequired ? (byte) 1 : (byte) 0);
        dest.writeInt(mSourceControlType);
        dest.writeInt(mType);
    }

    public void readFromParcel(Parcel source) {
        mControlId = source.readString();
        mControlName = source.readString();
        mDesc = source.readString();
        mDot = source.readInt();
        mEnumDefault = source.readInt();
        mEnumDefault2 = source.readInt();
        values = source.createTypedArrayList(ComponentButtonProcessInputValue.CREATOR);
        mOptions = source.createTypedArrayList(TaskProjectOption.CREATOR);
        mRequired = source.readByte() != 0;
        mSourceControlType = source.readInt();
        mType = source.readInt();
    }
}
