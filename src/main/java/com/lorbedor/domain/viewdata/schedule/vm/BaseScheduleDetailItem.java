/*
 * Abstract base for one schedule entry in a list view, wrapping a ScheduleDetail and adding
 * display fields: day-of-week, day text, time text, year, month and a show-date flag. Subclasses
 * call the Parcel constructor and writeToParcel through super, so the base fields come first in
 * every subclass parcel.
 */
package com.lorbedor.domain.viewdata.schedule.vm;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

public abstract class BaseScheduleDetailItem extends ViewModel<ScheduleDetail> implements IScheduleListDetailItem, Parcelable {

    public static final int TODAY_IN_WEEK = -1;
    public static final int TOMORROW_IN_WEEK = -2;

    private int dayOfWeek;
    private String dayStr;
    private boolean isShowDate;  //flag to mark date is show
    private String timeStr;
    private int year;
    private int month;


    public BaseScheduleDetailItem() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: dayStr, timeStr, dayOfWeek, isShowDate.
     * Year and month are not in the parcel, so a restored item reports 0 for both until they are
     * set.
     */
    protected BaseScheduleDetailItem(Parcel in) {
        dayStr = in.readString();
        timeStr = in.readString();
        dayOfWeek = in.readInt();
        isShowDate = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dayStr);
        dest.writeString(timeStr);
        dest.writeInt(dayOfWeek);
        // A boolean is stored as one byte, 1 or 0; the constructor treats any non-zero byte as
        // true.
        dest.writeByte((byte) (isShowDate ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getDayOfWeek() {
        return dayOfWeek;
    }

    @Override
    public String getDayStr() {
        return dayStr;
    }

    @Override
    public int getMonth() {
        return month;
    }

    @Override
    public String getTimeStr() {
        return timeStr;
    }

    @Override
    public int getYear() {
        return year;
    }

    @Override
    public boolean isShowDate() {
        return isShowDate;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public void setDayStr(String dayStr) {
        this.dayStr = dayStr;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setShowDate(boolean showDate) {
        isShowDate = showDate;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
