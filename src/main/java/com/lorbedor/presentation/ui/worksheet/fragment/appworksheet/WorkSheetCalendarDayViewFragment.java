package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import com.haibin.calendarview.Calendar;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

/**
 * Day page of a worksheet calendar view: lists the records that cover one day, today at first.
 * The container moves it to another day (moveToSelectCalendar) or back to today (moveCurrentDay);
 * each move loads that day's records and reports the day to the container. Arguments, record list,
 * loading and opening a record are the month page's, without the month grid.
 */
@RequireBundler
public class WorkSheetCalendarDayViewFragment extends WorkSheetCalendarMonthViewFragment {

    private Calendar mSelectCalendar = today();

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_calendar_day_view;
    }

    @Override
    protected void setView() {
        initRecordList(false);
        refreshDayList(mSelectCalendar);
    }

    @Override
    public Calendar getSelectCalendar() {
        return mSelectCalendar;
    }

    @Override
    public void moveCurrentDay() {
        moveToSelectCalendar(today());
    }

    public void moveToSelectCalendar(Calendar calendar) {
        if (calendar == null) return;
        mSelectCalendar = calendar;
        refreshDayList(mSelectCalendar);
        refreshData();
        if (mContainerView != null) {
            mContainerView.onCalendarSelect(mSelectCalendar, false);
        }
    }

    @Override
    public void refreshData() {
        String day = format(toJavaCalendar(mSelectCalendar));
        requestRecords(day, day);
    }

    @Override
    void showRecords() {
        refreshDayList(mSelectCalendar);
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        Calendar calendar = new Calendar();
        calendar.setYear(now.get(java.util.Calendar.YEAR));
        calendar.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        return calendar;
    }
}
