// Stand-in for material-calendarview's OnDateSelectedListener (see MaterialCalendarView).
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
