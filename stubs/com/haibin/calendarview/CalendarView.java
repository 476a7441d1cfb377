// Stand-in for CalendarView (com.haibin.calendarview; heavily changed copy, not served): shows one month in a
// MonthView (set with setMonthView; a plain one until then) with the schemes given by setSchemeDate. A tap selects a
// day (one of another month moves there); a horizontal swipe moves a month.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final GestureDetector mGestureDetector;
    private MonthView mMonthView;
    private Map<String, Calendar> mSchemeDates = new HashMap<>();
    private OnCalendarSelectListener mOnCalendarSelectListener;
    private OnMonthChangeListener mOnMonthChangeListener;
    private int mYear;
    private int mMonth;
    private Calendar mSelectedCalendar;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    moveMonth(velocityX < 0 ? 1 : -1);
                    return true;
                }
                return false;
            }
        });
        Calendar today = today();
        mYear = today.getYear();
        mMonth = today.getMonth();
        mSelectedCalendar = today;
        setMonthView(PlainMonthView.class);
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        Calendar calendar = new Calendar();
        calendar.setYear(now.get(java.util.Calendar.YEAR));
        calendar.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        return calendar;
    }

    public void setMonthView(Class<?> monthViewClass) {
        try {
            MonthView monthView = (MonthView) monthViewClass.getConstructor(Context.class).newInstance(getContext());
            if (mMonthView != null) {
                removeView(mMonthView);
            }
            mMonthView = monthView;
            addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            update();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create month view " + monthViewClass, e);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mOnCalendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mOnMonthChangeListener = listener;
    }

    public Calendar getSelectedCalendar() {
        return mSelectedCalendar;
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mSchemeDates = schemeDates != null ? schemeDates : new HashMap<String, Calendar>();
        update();
    }

    public void scrollToCurrent() {
        Calendar today = today();
        boolean monthChanged = today.getYear() != mYear || today.getMonth() != mMonth;
        mYear = today.getYear();
        mMonth = today.getMonth();
        select(today, false);
        if (monthChanged && mOnMonthChangeListener != null) {
            mOnMonthChangeListener.onMonthChange(mYear, mMonth);
        }
    }

    void onDayClick(Calendar calendar) {
        boolean monthChanged = calendar.getYear() != mYear || calendar.getMonth() != mMonth;
        mYear = calendar.getYear();
        mMonth = calendar.getMonth();
        select(calendar, true);
        if (monthChanged && mOnMonthChangeListener != null) {
            mOnMonthChangeListener.onMonthChange(mYear, mMonth);
        }
    }

    private void moveMonth(int delta) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(mYear, mMonth - 1, 1);
        calendar.add(java.util.Calendar.MONTH, delta);
        mYear = calendar.get(java.util.Calendar.YEAR);
        mMonth = calendar.get(java.util.Calendar.MONTH) + 1;
        Calendar today = today();
        Calendar first = new Calendar();
        first.setYear(mYear);
        first.setMonth(mMonth);
        first.setDay(1);
        select(today.getYear() == mYear && today.getMonth() == mMonth ? today : first, false);
        if (mOnMonthChangeListener != null) {
            mOnMonthChangeListener.onMonthChange(mYear, mMonth);
        }
    }

    private void select(Calendar calendar, boolean isClick) {
        mSelectedCalendar = update(calendar);
        if (mOnCalendarSelectListener != null) {
            mOnCalendarSelectListener.onCalendarSelect(mSelectedCalendar, isClick);
        }
    }

    private void update() {
        mSelectedCalendar = update(mSelectedCalendar);
    }

    /**
     * Rebuilds the grid of the shown month and returns its item for the given day (the day itself when not shown).
     */
    private Calendar update(Calendar selected) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.clear();
        day.set(mYear, mMonth - 1, 1);
        day.add(java.util.Calendar.DAY_OF_MONTH, -(day.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        Calendar today = today();
        List<Calendar> items = new ArrayList<>();
        Calendar last = null;
        int current = -1;
        Calendar result = selected;
        for (int i = 0; i < MonthView.ROWS * MonthView.COLUMNS; i++) {
            Calendar item = new Calendar();
            item.setYear(day.get(java.util.Calendar.YEAR));
            item.setMonth(day.get(java.util.Calendar.MONTH) + 1);
            item.setDay(day.get(java.util.Calendar.DAY_OF_MONTH));
            item.setWeek(day.get(java.util.Calendar.DAY_OF_WEEK) - 1);
            item.setCurrentMonth(item.getMonth() == mMonth && item.getYear() == mYear);
            item.setCurrentDay(item.equals(today));
            Calendar scheme = mSchemeDates.get(item.toString());
            if (scheme != null) {
                item.setSchemes(scheme.getSchemes());
            }
            item.mLastCalendar = last;
            if (item.equals(selected) && item.isCurrentMonth()) {
                current = i;
                result = item;
            }
            items.add(item);
            last = item;
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        if (mMonthView != null) {
            mMonthView.setup(this, items, current);
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    /** The month view used until setMonthView: day numbers, the selected day on a grey disc. */
    public static final class PlainMonthView extends MonthView {

        public PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f * 0.8f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, Calendar lastCalendar) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 8f, mItemHeight / 16f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
