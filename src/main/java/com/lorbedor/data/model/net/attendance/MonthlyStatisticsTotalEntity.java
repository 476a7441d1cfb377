/*
 * Per-account monthly attendance totals, made up of four identity strings and twenty-one numeric
 * figures counted in days, times, minutes or hours. Gson binds each field to a JSON key. The
 * Parcel write and read sequences both follow the declaration order. Any field added must go in at
 * the same position in both sequences.
 */
package com.lorbedor.data.model.net.attendance;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MonthlyStatisticsTotalEntity implements Parcelable {
    @SerializedName("accountId")
    public String mAccountId;
    @SerializedName("accountName")
    public String mAccountName;
    @SerializedName("jobNumber")
    public String mJobNumber;
    @SerializedName("departmentName")
    public String mDepartmentName;
    /**
     * Every counter is a double, so a JSON value such as 3 or 1.5 parses either way; counters
     * absent from the JSON stay at 0.0.
     */
    @SerializedName("shouldDay")
    public double mShouldDay;
    @SerializedName("workDay")
    public double mWorkDay;
    @SerializedName("restDay")
    public double mRestDay;
    @SerializedName("lateTimes")
    public double mLateTimes;
    @SerializedName("lateMinutes")
    public double mLateMinutes;
    @SerializedName("earlyTimes")
    public double mEarlyTimes;
    @SerializedName("earlyMinutes")
    public double mEarlyMinutes;
    @SerializedName("beginLack")
    public double mBeginLack;
    @SerializedName("endLack")
    public double mEndLack;
    @SerializedName("absenteeismDay")
    public double mAbsenteeismDay;
    @SerializedName("frequencyMinutes")
    public double mFrequencyMinutes;
    @SerializedName("workMinutes")
    public double mWorkMinutes;
    @SerializedName("fieldTimes")
    public double mFieldTimes;
    @SerializedName("freeTimes")
    public double mFreeTimes;
    @SerializedName("outHours")
    public double mOutHours;
    @SerializedName("outDays")
    public double mOutDays;
    @SerializedName("leaveHours")
    public double mLeaveHours;
    @SerializedName("leaveDays")
    public double mLeaveDays;
    @SerializedName("overMinutes")
    public double mOverMinutes;
    @SerializedName("lackWorkMinutes")
    public double mLackWorkMinutes;
    @SerializedName("abnormalTimes")
    public double mAbnormalTimes;

    /**
     * Leaves the strings null and the numbers at 0.0 until Gson or a caller fills them.
     */
    public MonthlyStatisticsTotalEntity() {
    }

    /**
     * Reads in the same order that writeToParcel writes: four strings, then twenty-one doubles. A
     * missing or extra read shifts every later value into the wrong field.
     */
    protected MonthlyStatisticsTotalEntity(Parcel in) {
        mAccountId = in.readString();
        mAccountName = in.readString();
        mJobNumber = in.readString();
        mDepartmentName = in.readString();
        mShouldDay = in.readDouble();
        mWorkDay = in.readDouble();
        mRestDay = in.readDouble();
        mLateTimes = in.readDouble();
        mLateMinutes = in.readDouble();
        mEarlyTimes = in.readDouble();
        mEarlyMinutes = in.readDouble();
        mBeginLack = in.readDouble();
        mEndLack = in.readDouble();
        mAbsenteeismDay = in.readDouble();
        mFrequencyMinutes = in.readDouble();
        mWorkMinutes = in.readDouble();
        mFieldTimes = in.readDouble();
        mFreeTimes = in.readDouble();
        mOutHours = in.readDouble();
        mOutDays = in.readDouble();
        mLeaveHours = in.readDouble();
        mLeaveDays = in.readDouble();
        mOverMinutes = in.readDouble();
        mLackWorkMinutes = in.readDouble();
        mAbnormalTimes = in.readDouble();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; newArray supports
     * typed array creation.
     */
    public static final Creator<MonthlyStatisticsTotalEntity> CREATOR = new Creator<MonthlyStatisticsTotalEntity>() {
        @Override
        public MonthlyStatisticsTotalEntity createFromParcel(Parcel in) {
            return new MonthlyStatisticsTotalEntity(in);
        }

        @Override
        public MonthlyStatisticsTotalEntity[] newArray(int size) {
            return new MonthlyStatisticsTotalEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These strings may be null; writeString records null and readString returns null, so the
        // round trip keeps it.
        dest.writeString(mAccountId);
        dest.writeString(mAccountName);
        dest.writeString(mJobNumber);
        dest.writeString(mDepartmentName);
        // The doubles from here on mirror the constructor's reads one for one; for example,
        // mShouldDay is the fifth value written and the fifth value read.
        dest.writeDouble(mShouldDay);
        dest.writeDouble(mWorkDay);
        dest.writeDouble(mRestDay);
        dest.writeDouble(mLateTimes);
        dest.writeDouble(mLateMinutes);
        dest.writeDouble(mEarlyTimes);
        dest.writeDouble(mEarlyMinutes);
        dest.writeDouble(mBeginLack);
        dest.writeDouble(mEndLack);
        dest.writeDouble(mAbsenteeismDay);
        dest.writeDouble(mFrequencyMinutes);
        dest.writeDouble(mWorkMinutes);
        dest.writeDouble(mFieldTimes);
        dest.writeDouble(mFreeTimes);
        dest.writeDouble(mOutHours);
        dest.writeDouble(mOutDays);
        dest.writeDouble(mLeaveHours);
        dest.writeDouble(mLeaveDays);
        dest.writeDouble(mOverMinutes);
        dest.writeDouble(mLackWorkMinutes);
        dest.writeDouble(mAbnormalTimes);
    }
}
