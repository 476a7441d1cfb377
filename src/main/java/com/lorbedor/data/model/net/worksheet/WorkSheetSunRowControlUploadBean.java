package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.JsonPrimitive;

public class WorkSheetSunRowControlUploadBean implements Parcelable {
    public String controlid;
    public String controlname;
    public int type;
    public String value;

    /**
     * Builds the JSON object by hand and leaves out controlname. A value beginning with [ or { is
     * inserted raw as JSON. Any other value, like the control id, is written as an escaped JSON
     * string. For example, the value abc gives "value":"abc", while [1] gives "value":[1]. An
     * empty or null value becomes "".
     */
    @Override
    public String toString() {
        return "{" +
                "\"controlid\":" + new JsonPrimitive(String.valueOf(controlid)) +
                ",\"type\":" + type +
                ",\"value\":" + (TextUtils.isEmpty(value) ? "\"\"" : value.startsWith("[") || value.startsWith("{") ? value : new JsonPrimitive(value).toString()) +
                '}';
    }

    public WorkSheetSunRowControlUploadBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order is controlid, controlname, type, value. It must match the Parcel
        // constructor.
        dest.writeString(this.controlid);
        dest.writeString(this.controlname);
        dest.writeInt(this.type);
        dest.writeString(this.value);
    }

    protected WorkSheetSunRowControlUploadBean(Parcel in) {
        this.controlid = in.readString();
        this.controlname = in.readString();
        this.type = in.readInt();
        this.value = in.readString();
    }

    public static final Creator<WorkSheetSunRowControlUploadBean> CREATOR = new Creator<WorkSheetSunRowControlUploadBean>() {
        @Override
        public WorkSheetSunRowControlUploadBean createFromParcel(Parcel source) {
            return new WorkSheetSunRowControlUploadBean(source);
        }

        @Override
        public WorkSheetSunRowControlUploadBean[] newArray(int size) {
            return new WorkSheetSunRowControlUploadBean[size];
        }
    };
}
