// Stand-in for material-calendarview's DayViewFacade (changed copy of 1.4.x with lunar text and reminder dot): what
// the decorators set on one day.
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class DayViewFacade {

    final List<Object> spans = new ArrayList<>();
    Drawable backgroundDrawable;
    int lunarTextColor;
    int lunarTextSize;
    int reminderColor;
    int reminderRadius;
    boolean reminderVisible;

    DayViewFacade() {
    }

    public void addSpan(Object span) {
        spans.add(span);
    }

    public void setBackgroundDrawable(Drawable drawable) {
        backgroundDrawable = drawable;
    }

    public void setLunarTextColor(int color) {
        lunarTextColor = color;
    }

    public void setLunarTextSize(int size) {
        lunarTextSize = size;
    }

    public void setReminderColor(int color) {
        reminderColor = color;
    }

    public void setReminderRadius(int radius) {
        reminderRadius = radius;
    }

    public void setReminderVisible(boolean visible) {
        reminderVisible = visible;
    }
}
