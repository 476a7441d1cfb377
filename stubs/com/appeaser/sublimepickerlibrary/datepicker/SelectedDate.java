// Stand-in for SublimePicker's SelectedDate (com.appeaser.sublimepickerlibrary, not served): a picked day or range.
package com.appeaser.sublimepickerlibrary.datepicker;

import java.util.Calendar;

public class SelectedDate {

    private final Calendar mFirstDate;
    private final Calendar mSecondDate;

    public SelectedDate(Calendar startDate, Calendar endDate) {
        mFirstDate = startDate;
        mSecondDate = endDate;
    }

    public SelectedDate(Calendar date) {
        this(date, date);
    }

    public Calendar getFirstDate() {
        return mFirstDate;
    }

    public Calendar getStartDate() {
        return mFirstDate.compareTo(mSecondDate) <= 0 ? mFirstDate : mSecondDate;
    }
}
