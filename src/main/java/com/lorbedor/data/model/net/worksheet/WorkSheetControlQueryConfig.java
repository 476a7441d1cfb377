package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The query configured on a control: which query, over which source.
 */
public class WorkSheetControlQueryConfig implements Parcelable {
    @SerializedName("id")
    public String id;
    @SerializedName("sourceId")
    public String sourceId;

    public WorkSheetControlQueryConfig() {
    }

    protected WorkSheetControlQueryConfig(Parcel in) {
        this.id = in.readString();
        this.sourceId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.sourceId);
    }

    public static final Creator<WorkSheetControlQueryConfig> CREATOR = new Creator<WorkSheetControlQueryConfig>() {
        @Override
        public WorkSheetControlQueryConfig createFromParcel(Parcel source) {
            return new WorkSheetControlQueryConfig(source);
        }

        @Override
        public WorkSheetControlQueryConfig[] newArray(int size) {
            return new WorkSheetControlQueryConfig[size];
        }
    };
}
