/*
 * Collects marked days in a set that shouldDecorate checks for each cell, and turns on the
 * reminder indicator for the cells whose day is in it.
 */
package com.lorbedor.presentation.ui.schedule.widget.decorators;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

/**
 * Shows the reminder indicator on the added days
 */
public class MDEventDecorator implements DayViewDecorator {

    /**
     * Lookup uses CalendarDay equality, so adding the same day twice keeps one entry.
     */
    private final HashSet<CalendarDay> dates = new HashSet<>();

    public MDEventDecorator() {
    }

    public void addDate(CalendarDay day) {
        if (!dates.contains(day)) {
            dates.add(day);
        }
    }

    public void addDates(Collection<CalendarDay> daySet) {
        for (CalendarDay day : daySet) {
            if (!dates.contains(day)) {
                dates.add(day);
            }
        }
    }

    /**
     * After clearing, shouldDecorate returns false for every day until days are added again.
     */
    public void clearAll() {
        dates.clear();
    }

    @Override
    public boolean shouldDecorate(CalendarDay day, CalendarDay month) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setReminderVisible(true);
    }
}
