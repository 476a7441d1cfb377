/*
 * Carries a control id, an integer type, a string value and a list of TaskProjectOption entries,
 * filled by Gson from the keys controlId, type, value and options. It travels through parcels as a
 * string, an int, a string and a typed list, and both the protected constructor and readFromParcel
 * follow the order that writeToParcel uses.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.task.TaskProjectOption;

import java.util.ArrayList;

public class ControlDefaultFuncValue implements Parcelable{
    public static final Creator<ControlDefaultFuncValue> CREATOR = new Creator<ControlDefaultFuncValue>() {
        @Override
        public ControlDefaultFuncValue createFromParcel(Parcel in) {
            return new ControlDefaultFuncValue(in);
        }

        @Override
        public ControlDefaultFuncValue[] newArray(int size) {
            return new ControlDefaultFuncValue[size];
        }
    };
    @SerializedName("controlId")
    public String controlId;

    @SerializedName("type")
    public int type;

    @SerializedName("value")
    public String value;

    @SerializedName("options")
    public ArrayList<TaskProjectOption> mOptions;

    public ControlDefaultFuncValue() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(controlId);
        dest.writeInt(type);
        dest.writeString(value);
        // Options go last through writeTypedList; a null list is written as a marker and comes
        // back as null rather than as an empty list.
        dest.writeTypedList(mOptions);
    }

    /**
     * Overwrites all four fields of an existing instance, reading from the parcel's current
     * position.
     */
    public void readFromParcel(Parcel source) {
        controlId = source.readString();
        type = source.readInt();
        value = source.readString();
        mOptions = source.createTypedArrayList(TaskProjectOption.CREATOR);
    }

    protected ControlDefaultFuncValue(Parcel in) {
        controlId = in.readString();
        type = in.readInt();
        value = in.readString();
        mOptions = in.createTypedArrayList(TaskProjectOption.CREATOR);
    }


    @Override
    public int describeContents() {
        return 0;
    }
}
