/*
 * Calendar day decorator that marks the current day with a filled circle behind it, a text colour
 * and a lunar text colour. The circle is built once in the constructor and shared by every day it
 * decorates. shouldDecorate matches only the day captured as today.
 */
package com.lorbedor.presentation.ui.schedule.widget.decorators;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * 今天的装饰器
 */
public class TodayDecorator implements DayViewDecorator {

    /**
     * Static and final, so this is taken once when the class initialises and stays that date for
     * the rest of the process.
     */
    private static final CalendarDay today = CalendarDay.today();

    private final int textColor;

    private final int lunarTextColor;

    private final Drawable drawable;


    /**
     * The background colour becomes a circle drawable at once, and the two text colours are kept
     * to apply in decorate.
     */
    public TodayDecorator(int calendarTodayBackground, int textColor, int lunarTextColor) {
        drawable = generateCircleDrawable(calendarTodayBackground);
        this.textColor = textColor;
        this.lunarTextColor = lunarTextColor;
    }

    /**
     * An OvalShape fills the drawable's bounds, so it is a circle when the day cell is square.
     */
    private static Drawable generateCircleDrawable(int color) {
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(color);
        return drawable;
    }

    /**
     * Only the first day is compared with today; the second argument is ignored.
     */
    @Override public boolean shouldDecorate(CalendarDay day, CalendarDay d2) {
        return day.equals(today);
    }

    @Override public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(drawable);
        view.addSpan(new ForegroundColorSpan(textColor));
        view.setLunarTextColor(lunarTextColor);
    }
}
