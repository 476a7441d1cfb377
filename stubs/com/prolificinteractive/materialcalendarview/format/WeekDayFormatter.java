// Stand-in for material-calendarview's WeekDayFormatter: the label of a day of the week (Calendar.SUNDAY..SATURDAY).
package com.prolificinteractive.materialcalendarview.format;

public interface WeekDayFormatter {
    CharSequence format(int dayOfWeek);
}
