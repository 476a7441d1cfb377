// Stand-in for material-calendarview's DayViewDecorator (changed copy of 1.4.x: shouldDecorate also gets the month
// shown).
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {

    boolean shouldDecorate(CalendarDay day, CalendarDay month);

    void decorate(DayViewFacade view);
}
