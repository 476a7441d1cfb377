// Stand-in for materialdatetimepicker's DatePickerDialog (the app used a changed copy of 4.2.3 with a "clear" button;
// the served 4.2.3 lacks it and must not be added beside this). It shows Android's date picker within the minimum
// and maximum dates; a day in the disabled days is not accepted. With enableClear(true) a neutral "Clear" button
// calls the OnClearListener.
package com.wdullaer.materialdatetimepicker.date;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class DatePickerDialog extends DialogFragment {

    public enum Version {
        VERSION_1,
        VERSION_2
    }

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    public interface OnClearListener {
        void onClear();
    }

    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private OnDateSetListener mCallBack;
    private OnClearListener mOnClearListener;
    private Calendar mCalendar = Calendar.getInstance();
    private Calendar mMinDate;
    private Calendar mMaxDate;
    private Calendar[] mDisabledDays;
    private int mFirstDayOfWeek = Calendar.SUNDAY;
    private boolean mEnableClear;

    public DatePickerDialog() {
    }

    public static DatePickerDialog newInstance(OnDateSetListener callBack, Calendar initialSelection) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.mCallBack = callBack;
        if (initialSelection != null) {
            dialog.mCalendar = (Calendar) initialSelection.clone();
        }
        return dialog;
    }

    public void setFirstDayOfWeek(int startOfWeek) {
        mFirstDayOfWeek = startOfWeek;
    }

    public void setVersion(Version version) {
        // Android's picker has one look.
    }

    public void setMinDate(Calendar calendar) {
        mMinDate = calendar;
    }

    public Calendar getMinDate() {
        return mMinDate;
    }

    public void setMaxDate(Calendar calendar) {
        mMaxDate = calendar;
    }

    public Calendar getMaxDate() {
        return mMaxDate;
    }

    public int getMinYear() {
        return mMinDate != null ? mMinDate.get(Calendar.YEAR) : DEFAULT_START_YEAR;
    }

    public int getMaxYear() {
        return mMaxDate != null ? mMaxDate.get(Calendar.YEAR) : DEFAULT_END_YEAR;
    }

    public void setDisabledDays(Calendar[] days) {
        mDisabledDays = days;
    }

    public void enableClear(boolean enableClear) {
        mEnableClear = enableClear;
    }

    public void setOnClearListener(OnClearListener onClearListener) {
        mOnClearListener = onClearListener;
    }

    private boolean isDisabled(int year, int month, int day) {
        if (mDisabledDays != null) {
            for (Calendar disabled : mDisabledDays) {
                if (disabled.get(Calendar.YEAR) == year && disabled.get(Calendar.MONTH) == month
                        && disabled.get(Calendar.DAY_OF_MONTH) == day) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(requireContext(),
                new android.app.DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        if (mCallBack != null && !isDisabled(year, month, dayOfMonth)) {
                            mCallBack.onDateSet(DatePickerDialog.this, year, month, dayOfMonth);
                        }
                    }
                }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        DatePicker picker = dialog.getDatePicker();
        picker.setFirstDayOfWeek(mFirstDayOfWeek);
        if (mMinDate != null) {
            picker.setMinDate(mMinDate.getTimeInMillis());
        }
        if (mMaxDate != null) {
            picker.setMaxDate(mMaxDate.getTimeInMillis());
        }
        if (mEnableClear) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Clear",
                    new DialogInterface.OnClickListener() {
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
