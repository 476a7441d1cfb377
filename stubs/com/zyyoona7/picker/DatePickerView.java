// Stand-in for WheelPicker's DatePickerView (com.zyyoona7.picker, not served): year, month (1-12) and day wheels,
// made of Android NumberPickers, kept within the year and date ranges; each change is reported to the listener.
package com.zyyoona7.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zyyoona7.picker.listener.OnDateSelectedListener;
import com.zyyoona7.wheel.WheelView;

import java.util.Calendar;

public class DatePickerView extends LinearLayout {

    private final NumberPicker mYearPicker;
    private final NumberPicker mMonthPicker;
    private final NumberPicker mDayPicker;
    private final TextView mYearText;
    private final TextView mMonthText;
    private final TextView mDayText;
    private Calendar mMinDate;
    private Calendar mMaxDate;
    private OnDateSelectedListener mOnDateSelectedListener;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mYearPicker = new NumberPicker(context);
        mYearText = new TextView(context);
        mMonthPicker = new NumberPicker(context);
        mMonthText = new TextView(context);
        mDayPicker = new NumberPicker(context);
        mDayText = new TextView(context);
        addView(mYearPicker);
        addView(mYearText);
        addView(mMonthPicker);
        addView(mMonthText);
        addView(mDayPicker);
        addView(mDayText);
        Calendar today = Calendar.getInstance();
        mYearPicker.setMinValue(1900);
        mYearPicker.setMaxValue(2100);
        mMonthPicker.setMinValue(1);
        mMonthPicker.setMaxValue(12);
        mDayPicker.setMinValue(1);
        setSelectedDate(today);
        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                update();
                if (mOnDateSelectedListener != null) {
                    Calendar calendar = getSelected();
                    mOnDateSelectedListener.onDateSelected(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                            calendar.get(Calendar.DAY_OF_MONTH), calendar.getTime());
                }
            }
        };
        mYearPicker.setOnValueChangedListener(listener);
        mMonthPicker.setOnValueChangedListener(listener);
        mDayPicker.setOnValueChangedListener(listener);
    }

    private Calendar getSelected() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYearPicker.getValue(), mMonthPicker.getValue() - 1, 1);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(mDayPicker.getValue(), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return calendar;
    }

    /**
     * Keeps the day within the month and the date within the range.
     */
    private void update() {
        Calendar selected = getSelected();
        if (mMinDate != null && selected.before(mMinDate)) {
            selected = (Calendar) mMinDate.clone();
        }
        if (mMaxDate != null && selected.after(mMaxDate)) {
            selected = (Calendar) mMaxDate.clone();
        }
        mYearPicker.setValue(selected.get(Calendar.YEAR));
        mMonthPicker.setValue(selected.get(Calendar.MONTH) + 1);
        mDayPicker.setMaxValue(selected.getActualMaximum(Calendar.DAY_OF_MONTH));
        mDayPicker.setValue(selected.get(Calendar.DAY_OF_MONTH));
    }

    public void setShowMonth(boolean showMonth) {
        mMonthPicker.setVisibility(showMonth ? VISIBLE : GONE);
        mMonthText.setVisibility(showMonth ? VISIBLE : GONE);
    }

    public void setRightText(String yearText, String monthText, String dayText) {
        mYearText.setText(yearText);
        mMonthText.setText(monthText);
        mDayText.setText(dayText);
    }

    public void setYearRange(int startYear, int endYear) {
        mYearPicker.setMinValue(startYear);
        mYearPicker.setMaxValue(endYear);
        update();
    }

    public void setSelectedDate(Calendar calendar) {
        setSelectedDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void setSelectedDate(int year, int month, int day) {
        mYearPicker.setValue(year);
        mMonthPicker.setValue(month);
        mDayPicker.setMaxValue(31);
        mDayPicker.setValue(day);
        update();
    }

    public void setDateRange(Calendar minDate, Calendar maxDate, WheelView.OverRangeMode overRangeMode) {
        mMinDate = minDate;
        mMaxDate = maxDate;
        if (minDate != null) {
            mYearPicker.setMinValue(Math.max(mYearPicker.getMinValue(), minDate.get(Calendar.YEAR)));
        }
        if (maxDate != null) {
            mYearPicker.setMaxValue(Math.min(mYearPicker.getMaxValue(), maxDate.get(Calendar.YEAR)));
        }
        update();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mOnDateSelectedListener = listener;
    }
}
