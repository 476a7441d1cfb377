/*
 * Names a date-time slot by a type code and an id, and moves it through JSON and Parcels. The type
 * field is a plain int; its known values StartTime and EndTime are listed in the source-retained
 * TimeType annotation, which the field does not carry.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DateTimeSolt implements Parcelable {
    @Retention(RetentionPolicy.SOURCE)
    public @interface TimeType {
        //开始时间
        int StartTime = 8;
        //结束时间
        int EndTime = 9;
    }

    @SerializedName("type")
    public int type;

    @SerializedName("id")
    public String id;

    @Override
    public String toString() {
        // Builds a short debug form: with type 8 and id "a7" it yields {type=8, id=a7}, and a null
        // id prints as null.
        return "{" +
                "type=" + type +
                ", id=" + id + '}';
    }

    public DateTimeSolt() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.type);
        parcel.writeString(this.id);
    }

    protected DateTimeSolt(Parcel in) {
        this.type = in.readInt();
        this.id = in.readString();
    }

    public static final Parcelable.Creator<DateTimeSolt> CREATOR = new Parcelable.Creator<DateTimeSolt>() {
        @Override
        public DateTimeSolt createFromParcel(Parcel source) {
            return new DateTimeSolt(source);
        }

        @Override
        public DateTimeSolt[] newArray(int size) {
            return new DateTimeSolt[size];
        }
    };
}
