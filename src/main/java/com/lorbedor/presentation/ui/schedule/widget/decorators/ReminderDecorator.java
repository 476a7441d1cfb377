/*
 * Sets the reminder indicator's color and radius on every day cell, as shouldDecorate accepts all
 * days; it does not make the indicator visible itself.
 */
package com.lorbedor.presentation.ui.schedule.widget.decorators;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class ReminderDecorator implements DayViewDecorator {

    private final int reminderColor;
    private final int reminderRadius;

    public ReminderDecorator(int reminderColor, int reminderRadius) {
        this.reminderColor = reminderColor;
        this.reminderRadius = reminderRadius;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setReminderColor(reminderColor);
        // The radius is the int given to the constructor, passed on unchanged.
        view.setReminderRadius(reminderRadius);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day, CalendarDay month) {
        return true;
    }
}
