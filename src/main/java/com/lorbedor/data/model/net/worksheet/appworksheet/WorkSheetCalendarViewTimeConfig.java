/*
 * Describes one calendar-view time setting: begin and end strings plus a mark, filled from JSON by
 * Gson, with helpers that tell which of begin and end are set. The class is both Serializable and
 * Parcelable. Parcelling covers only begin, end and mark, so a parcel round trip gives a new
 * mUniquesId, because each new instance draws a fresh random UUID.
 */
package com.lorbedor.data.model.net.worksheet.appworksheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

public class WorkSheetCalendarViewTimeConfig implements Serializable, Parcelable{
    @SerializedName("begin")
    public String begin = "";
    @SerializedName("end")
    public String end = "";
    @SerializedName("mark")
    public String mark = "";

    // Local unique id; not written to the parcel
    public String mUniquesId = UUID.randomUUID().toString();

    /**
     * TextUtils.isEmpty treats null and "" alike, so a null begin read from a parcel counts as
     * missing. For begin "a" and end "", this returns false and isBeginOnly returns true.
     */
    public boolean isBeginAndEndAllHave() {
        return !TextUtils.isEmpty(begin) && !TextUtils.isEmpty(end);
    }

    public boolean isBeginOnly() {
        return !TextUtils.isEmpty(begin) && TextUtils.isEmpty(end);
    }

    /**
     * When at least one of begin and end is set, exactly one of the three helpers returns true;
     * when both are empty, all three return false.
     */
    public boolean isEndOnly() {
        return !TextUtils.isEmpty(end) && TextUtils.isEmpty(begin);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.begin);
        dest.writeString(this.end);
        dest.writeString(this.mark);
    }

    public void readFromParcel(Parcel source) {
        // The fields start as "", but a null string written to the parcel comes back as null, not
        // as "".
        this.begin = source.readString();
        this.end = source.readString();
        this.mark = source.readString();
    }

    public WorkSheetCalendarViewTimeConfig() {
    }

    protected WorkSheetCalendarViewTimeConfig(Parcel in) {
        this.begin = in.readString();
        this.end = in.readString();
        this.mark = in.readString();
    }

    public static final Parcelable.Creator<WorkSheetCalendarViewTimeConfig> CREATOR = new Parcelable.Creator<WorkSheetCalendarViewTimeConfig>() {
        @Override
        public WorkSheetCalendarViewTimeConfig createFromParcel(Parcel source) {
            return new WorkSheetCalendarViewTimeConfig(source);
        }

        @Override
        public WorkSheetCalendarViewTimeConfig[] newArray(int size) {
            return new WorkSheetCalendarViewTimeConfig[size];
        }
    };
}
