/*
 * Carries the extra state of one calendar month-view item through a Parcel: two flags, a total day
 * count, the index of the day being shown, and a time config. writeToParcel writes the fields in a
 * fixed order (time config, total days, day index, then the two flags). The Parcel constructor and
 * readFromParcel read them back in that same order.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.monthview;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetCalendarViewTimeConfig;

public class CalendarViewObjExtras implements Parcelable {
    public boolean isDateDuration;
    public boolean isDurationEndDay;
    public long mAllDays; //代表持续时间一共有多少天
    //代表当前展示在第几天
    public int mCurrentDayIndex;
    public WorkSheetCalendarViewTimeConfig mTimeConfig;

    public CalendarViewObjExtras(boolean isDateDuration, boolean isDurationEndDay, long mAllDays, int mCurrentDayIndex, WorkSheetCalendarViewTimeConfig mTimeConfig) {
        this.isDateDuration = isDateDuration;
        this.isDurationEndDay = isDurationEndDay;
        this.mAllDays = mAllDays;
        this.mCurrentDayIndex = mCurrentDayIndex;
        this.mTimeConfig = mTimeConfig;
    }

    /**
     * createFromParcel delegates to the protected Parcel constructor, which rebuilds every field
     * from the stream.
     */
    public static final Creator<CalendarViewObjExtras> CREATOR = new Creator<CalendarViewObjExtras>() {
        @Override
        public CalendarViewObjExtras createFromParcel(Parcel in) {
            CalendarViewObjExtras dest = new CalendarViewObjExtras(in);
            return dest;
        }

        @Override
        public CalendarViewObjExtras[] newArray(int size) {
            return new CalendarViewObjExtras[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in readFromParcel and the Parcel constructor
        // exactly, or every later field is read from the wrong position.
        dest.writeParcelable(mTimeConfig, flags);
        dest.writeLong(mAllDays);
        dest.writeInt(mCurrentDayIndex);
        // Each boolean is stored as one byte, 1 or 0, and read back as "byte != 0".
        dest.writeByte(isDateDuration ? (byte) 1 : (byte) 0);
        dest.writeByte(isDurationEndDay ? (byte) 1 : (byte) 0);
    }


    public void readFromParcel(Parcel source) {
        // The config class's own class loader is passed so the nested Parcelable's type can be
        // resolved on read.
        mTimeConfig = source.readParcelable(WorkSheetCalendarViewTimeConfig.class.getClassLoader());
        mAllDays = source.readLong();
        mCurrentDayIndex = source.readInt();
        isDateDuration = source.readByte() != 0;
        isDurationEndDay = source.readByte() != 0;
    }

    protected CalendarViewObjExtras(Parcel in) {
        mTimeConfig = in.readParcelable(WorkSheetCalendarViewTimeConfig.class.getClassLoader());
        mAllDays = in.readLong();
        mCurrentDayIndex = in.readInt();
        isDateDuration = in.readByte() != 0;
        isDurationEndDay = in.readByte() != 0;
    }
}
