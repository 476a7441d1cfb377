// Stand-in for materialdatetimepicker's TimePickerDialog (the app used a changed copy of 4.2.3 with a "clear" button;
// the served 4.2.3 lacks it and must not be added beside this). It shows Android's time picker, which has no
// seconds (they are 0); a time before the minimum, after the maximum or among the disabled times is not accepted.
// With enableClear(true) a neutral "Clear" button calls the OnClearListener.
package com.wdullaer.materialdatetimepicker.time;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

public class TimePickerDialog extends DialogFragment {

    public enum Version {
        VERSION_1,
        VERSION_2
    }

    public interface OnTimeSetListener {
        void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second);
    }

    public interface OnClearListener {
        void onClear();
    }

    private OnTimeSetListener mCallback;
    private OnClearListener mOnClearListener;
    private int mHourOfDay;
    private int mMinute;
    private boolean mIs24HourMode;
    private boolean mEnableMinutes = true;
    private Timepoint mMinTime;
    private Timepoint mMaxTime;
    private Timepoint[] mDisabledTimes;
    private boolean mEnableClear;

    public TimePickerDialog() {
    }

    public static TimePickerDialog newInstance(OnTimeSetListener callback, int hourOfDay, int minute, boolean is24HourMode) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.mCallback = callback;
        dialog.mHourOfDay = hourOfDay;
        dialog.mMinute = minute;
        dialog.mIs24HourMode = is24HourMode;
        return dialog;
    }

    public static TimePickerDialog newInstance(OnTimeSetListener callback, int hourOfDay, int minute, int second, boolean is24HourMode) {
        return newInstance(callback, hourOfDay, minute, is24HourMode);
    }

    public void enableSeconds(boolean enableSeconds) {
        // Android's time picker has no seconds.
    }

    public void enableMinutes(boolean enableMinutes) {
        mEnableMinutes = enableMinutes;
    }

    public void setMinTime(int hour, int minute, int second) {
        mMinTime = new Timepoint(hour, minute, second);
    }

    public void setMaxTime(int hour, int minute, int second) {
        mMaxTime = new Timepoint(hour, minute, second);
    }

    public void setDisabledTimes(Timepoint[] disabledTimes) {
        mDisabledTimes = disabledTimes;
    }

    public void setVersion(Version version) {
        // Android's picker has one look.
    }

    public void enableClear(boolean enableClear) {
        mEnableClear = enableClear;
    }

    public void setOnClearListener(OnClearListener onClearListener) {
        mOnClearListener = onClearListener;
    }

    private boolean isAllowed(Timepoint time) {
        if ((mMinTime != null && time.compareTo(mMinTime) < 0) || (mMaxTime != null && time.compareTo(mMaxTime) > 0)) {
            return false;
        }
        if (mDisabledTimes != null) {
            for (Timepoint disabled : mDisabledTimes) {
                if (disabled.equals(time)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.app.TimePickerDialog dialog = new android.app.TimePickerDialog(requireContext(),
                new android.app.TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        int chosenMinute = mEnableMinutes ? minute : 0;
                        if (mCallback != null && isAllowed(new Timepoint(hourOfDay, chosenMinute, 0))) {
                            mCallback.onTimeSet(TimePickerDialog.this, hourOfDay, chosenMinute, 0);
                        }
                    }
                }, mHourOfDay, mMinute, mIs24HourMode);
        if (mEnableClear) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Clear", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (mOnClearListener != null) {
                        mOnClearListener.onClear();
                    }
                }
            });
        }
        return dialog;
    }
}
