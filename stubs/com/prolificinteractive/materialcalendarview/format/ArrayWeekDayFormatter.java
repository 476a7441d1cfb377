// Stand-in for material-calendarview's ArrayWeekDayFormatter: labels from an array that starts with Sunday.
package com.prolificinteractive.materialcalendarview.format;

public class ArrayWeekDayFormatter implements WeekDayFormatter {

    private final CharSequence[] weekDayLabels;

    public ArrayWeekDayFormatter(CharSequence[] weekDayLabels) {
        if (weekDayLabels == null || weekDayLabels.length != 7) {
            throw new IllegalArgumentException("Array must contain exactly 7 elements");
        }
        this.weekDayLabels = weekDayLabels;
    }

    @Override
    public CharSequence format(int dayOfWeek) {
        return weekDayLabels[dayOfWeek - 1];
    }
}
