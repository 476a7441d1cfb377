/*
 * Colors the day labels of the displayed month with one text color and sets their lunar text
 * color, leaving days from neighboring months unchanged.
 */
package com.lorbedor.presentation.ui.schedule.widget.decorators;

import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class CurrentMonthDayDecorator implements DayViewDecorator {

    private final int textColor;
    private final int lunarTextColor;

    public CurrentMonthDayDecorator(int textColor, int lunarTextColor) {
        this.textColor = textColor;
        this.lunarTextColor = lunarTextColor;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day, CalendarDay month) {
        return day.getMonth() == month.getMonth() && day.getYear() == month.getYear();
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(textColor));
        view.setLunarTextColor(lunarTextColor);
    }
}
