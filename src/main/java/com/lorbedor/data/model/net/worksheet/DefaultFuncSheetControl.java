/*
 * Describes one sheet control used by default-value functions: its id, type code, option list,
 * advanced settings and unit. Gson fills it from JSON, and the Parcelable methods copy it.
 * readFromParcel and the Parcel constructor run identical reads, so a reused instance and a new
 * one end in the same state.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.task.TaskProjectOption;

import java.util.ArrayList;

public class DefaultFuncSheetControl implements Parcelable {

    @SerializedName("controlId")
    public String controlId;
    @SerializedName("type")
    public int type;
    @SerializedName("options")
    public ArrayList<TaskProjectOption> options;
    @SerializedName("advancedSetting")
    public WorkSheetRowAdvanceSetting mWorkSheetRowAdvanceSetting ;
    /**
     * Defaults to an empty string when built with the no-argument constructor; reading from a
     * Parcel replaces it, and a null written there reads back as null.
     */
    @SerializedName("unit")
    public String unit = "";
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Written as controlId, type, advanced setting, unit, then options, which differs from
        // field order; both readers follow this sequence.
        parcel.writeString(this.controlId);
        parcel.writeInt(this.type);
        parcel.writeParcelable(this.mWorkSheetRowAdvanceSetting, i);
        parcel.writeString(this.unit);
        parcel.writeTypedList(this.options);
    }

    public void readFromParcel(Parcel source) {
        this.controlId = source.readString();
        this.type = source.readInt();
        this.mWorkSheetRowAdvanceSetting = source.readParcelable(WorkSheetRowAdvanceSetting.class.getClassLoader());
        this.unit = source.readString();
        this.options = source.createTypedArrayList(TaskProjectOption.CREATOR);
    }

    public DefaultFuncSheetControl() {
    }

    protected DefaultFuncSheetControl(Parcel in) {
        this.controlId = in.readString();
        this.type = in.readInt();
        this.mWorkSheetRowAdvanceSetting = in.readParcelable(WorkSheetRowAdvanceSetting.class.getClassLoader());
        this.unit = in.readString();
        this.options = in.createTypedArrayList(TaskProjectOption.CREATOR);
    }

    public static final Creator<DefaultFuncSheetControl> CREATOR = new Creator<DefaultFuncSheetControl>() {
        @Override
        public DefaultFuncSheetControl createFromParcel(Parcel source) {
            return new DefaultFuncSheetControl(source);
        }

        @Override
        public DefaultFuncSheetControl[] newArray(int size) {
            return new DefaultFuncSheetControl[size];
        }
    };
}
