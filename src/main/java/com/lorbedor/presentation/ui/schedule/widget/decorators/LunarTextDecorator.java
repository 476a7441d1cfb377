/*
 * Applies one lunar text color and size to every day cell, since shouldDecorate accepts all days.
 */
package com.lorbedor.presentation.ui.schedule.widget.decorators;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class LunarTextDecorator implements DayViewDecorator {

    private final int lunarTextColor;
    private final int lunarTextSize;

    public LunarTextDecorator(int lunarTextColor, int lunarTextSize) {
        this.lunarTextColor = lunarTextColor;
        this.lunarTextSize = lunarTextSize;
    }


    @Override
    public void decorate(DayViewFacade view) {
        view.setLunarTextColor(lunarTextColor);
        // The size is the int given to the constructor, passed on without conversion.
        view.setLunarTextSize(lunarTextSize);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day, CalendarDay month) {
        // Returning true without looking at day or month makes this a base style for the whole
        // grid.
        return true;
    }
}
