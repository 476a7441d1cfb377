/*
 * Colors the Saturday and Sunday labels of the displayed month with a weekend text color and sets
 * their lunar text color, skipping weekend days of neighboring months.
 */
package com.lorbedor.presentation.ui.schedule.widget.decorators;

import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;

public class WeekendsTextDecorator implements DayViewDecorator {

    /**
     * One Calendar is reused on each check to read a day's weekday, instead of allocating one per
     * cell.
     */
    private final Calendar calendar = Calendar.getInstance();
    private final int textColor;
    private final int lunarTextColor;

    public WeekendsTextDecorator(int textColor, int lunarTextColor) {
        this.textColor = textColor;
        this.lunarTextColor = lunarTextColor;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day, CalendarDay month) {
        day.copyTo(calendar);
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        // Example: a Sunday in the following month fails the month test and keeps its default
        // styling.
        return day.getMonth() == month.getMonth() && day.getYear() == month.getYear() && (weekDay == Calendar.SATURDAY || weekDay == Calendar.SUNDAY);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(textColor));
        view.setLunarTextColor(lunarTextColor);
    }
}
