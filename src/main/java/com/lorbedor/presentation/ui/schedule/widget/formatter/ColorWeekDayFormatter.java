/*
 * Builds each weekday header label from the string array given to the constructor and colors the
 * whole label, with the weekend color for Saturday and Sunday and the default color otherwise.
 */
package com.lorbedor.presentation.ui.schedule.widget.formatter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter;

import java.util.Calendar;

public class ColorWeekDayFormatter extends ArrayWeekDayFormatter {

    private final int weekDayDefaultTextColor;
    private final int weekDayWeekendTextColor;

    public ColorWeekDayFormatter(CharSequence[] dayFormatDay, int weekDayDefaultTextColor, int weekDayWeekendTextColor) {
        super(dayFormatDay);
        this.weekDayDefaultTextColor = weekDayDefaultTextColor;
        this.weekDayWeekendTextColor = weekDayWeekendTextColor;
    }

    @Override
    public CharSequence format(int dayOfWeek) {
        CharSequence formatText = super.format(dayOfWeek);
        SpannableString spannableString = new SpannableString(formatText);
        int color = weekDayDefaultTextColor;
        // dayOfWeek holds Calendar constants, so only SUNDAY and SATURDAY pick the weekend color.
        if (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY) {
            color = weekDayWeekendTextColor;
        }
        // The span runs from the first to the last character; exclusive-exclusive means text
        // inserted at either end would not take the color.
        spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
