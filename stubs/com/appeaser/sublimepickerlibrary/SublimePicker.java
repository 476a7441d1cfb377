// Stand-in for SublimePicker (com.appeaser.sublimepickerlibrary, not served): Android's date and/or time picker, as
// the options ask, with Cancel and OK buttons. OK reports the picked day and time, not repeating; the recurrence
// picker is not offered.
package com.appeaser.sublimepickerlibrary;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

import java.util.Calendar;

public class SublimePicker extends LinearLayout {

    private DatePicker mDatePicker;
    private TimePicker mTimePicker;
    private SublimeListenerAdapter mListener;

    public SublimePicker(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void initializePicker(SublimeOptions options, SublimeListenerAdapter listener) {
        mListener = listener;
        removeAllViews();
        if (options == null) {
            options = new SublimeOptions();
        }
        Calendar now = Calendar.getInstance();
        if (options.isDatePickerActive()) {
            int[] date = options.getDateParams();
            mDatePicker = new DatePicker(getContext());
            mDatePicker.init(date[0] != -1 ? date[0] : now.get(Calendar.YEAR), date[1] != -1 ? date[1] : now.get(Calendar.MONTH),
                    date[2] != -1 ? date[2] : now.get(Calendar.DAY_OF_MONTH), null);
            if (options.getMinDate() != Long.MIN_VALUE) {
                mDatePicker.setMinDate(options.getMinDate());
            }
            if (options.getMaxDate() != Long.MIN_VALUE) {
                mDatePicker.setMaxDate(options.getMaxDate());
            }
            addView(mDatePicker);
        }
        if (options.isTimePickerActive()) {
            int[] time = options.getTimeParams();
            mTimePicker = new TimePicker(getContext());
            mTimePicker.setIs24HourView(options.is24HourView());
            mTimePicker.setHour(time[0] != -1 ? time[0] : now.get(Calendar.HOUR_OF_DAY));
            mTimePicker.setMinute(time[1] != -1 ? time[1] : now.get(Calendar.MINUTE));
            if (mDatePicker != null && options.getPickerToShow() == SublimeOptions.Picker.DATE_PICKER) {
                mTimePicker.setVisibility(GONE);
            }
            addView(mTimePicker);
        }
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(getContext());
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCancelled();
                }
            }
        });
        Button ok = new Button(getContext());
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTimePicker != null && mTimePicker.getVisibility() != VISIBLE) {
                    // the date is picked: the time comes next
                    mDatePicker.setVisibility(GONE);
                    mTimePicker.setVisibility(VISIBLE);
                    return;
                }
                report();
            }
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        addView(buttons);
    }

    private void report() {
        if (mListener == null) {
            return;
        }
        SelectedDate selectedDate = null;
        if (mDatePicker != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
            selectedDate = new SelectedDate(calendar);
        }
        int hour = mTimePicker != null ? mTimePicker.getHour() : -1;
        int minute = mTimePicker != null ? mTimePicker.getMinute() : -1;
        mListener.onDateTimeRecurrenceSet(this, selectedDate, hour, minute,
                SublimeRecurrencePicker.RecurrenceOption.DOES_NOT_REPEAT, null);
    }
}
