/*
 * Holds one worksheet log entry as Gson reads it from JSON: ids, a template id with its params, a
 * message, a numeric type, two time strings and an account id. All nine fields are copied across a
 * Parcel.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetLog implements Parcelable {
    @SerializedName("id")
    public String id;
    @SerializedName("entityId")
    public String entityId;
    @SerializedName("templateId")
    public String templateId;
    @SerializedName("params")
    public String params;
    @SerializedName("message")
    public String message;
    @SerializedName("type")
    public int type;
    /**
     * Both createTime and cTime stay as the raw JSON strings; nothing here parses them into dates.
     */
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("cTime")
    public String cTime;
    @SerializedName("accountId")
    public String accountId;

    /**
     * Gson can build instances through this no-argument constructor; the Parcel constructor serves
     * CREATOR.
     */
    public WorkSheetLog() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.entityId);
        dest.writeString(this.templateId);
        dest.writeString(this.params);
        dest.writeString(this.message);
        // type is the only int among the nine fields. The Parcel constructor reads it with readInt
        // at this same position, after message and before createTime.
        dest.writeInt(this.type);
        dest.writeString(this.createTime);
        dest.writeString(this.cTime);
        dest.writeString(this.accountId);
    }

    protected WorkSheetLog(Parcel in) {
        this.id = in.readString();
        this.entityId = in.readString();
        this.templateId = in.readString();
        this.params = in.readString();
        this.message = in.readString();
        this.type = in.readInt();
        this.createTime = in.readString();
        this.cTime = in.readString();
        this.accountId = in.readString();
    }

    public static final Parcelable.Creator<WorkSheetLog> CREATOR = new Parcelable.Creator<WorkSheetLog>() {
        @Override
        public WorkSheetLog createFromParcel(Parcel source) {
            return new WorkSheetLog(source);
        }

        @Override
        public WorkSheetLog[] newArray(int size) {
            return new WorkSheetLog[size];
        }
    };
}
