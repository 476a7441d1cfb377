// Stand-in for material-calendarview's MaterialCalendarView (the app used a changed copy of 1.4.x; the served 1.4.3
// lacks its members and must not be added beside this). It draws one month: an optional title bar, the week day
// header with its bottom line, and six rows of day tiles that the decorators style. A tap selects a day; a
// horizontal swipe goes to the next or previous month. The lunar text of the changed copy is not drawn.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.prolificinteractive.materialcalendarview.format.WeekDayFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MaterialCalendarView extends View {

    public static final int SHOW_NONE = 0;
    public static final int SHOW_OTHER_MONTHS = 1;
    public static final int SHOW_ALL = 7;

    private static final int ROWS = 6;

    private final List<DayViewDecorator> mDecorators = new ArrayList<>();
    private final Paint mDayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mWeekDayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final Paint mReminderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestureDetector;
    private CalendarDay mCurrentMonth;
    private CalendarDay mSelectedDate;
    private WeekDayFormatter mWeekDayFormatter;
    private OnDateSelectedListener mOnDateSelectedListener;
    private OnMonthChangedListener mOnMonthChangedListener;
    private int mShowOtherDates = SHOW_NONE;
    private boolean mTopbarVisible = true;
    private int mTileHeight;
    private int mWeekDayHeight;
    private int mPaddingLeft;
    private int mPaddingRight;
    private int mDayTextColor = 0xFF000000;
    private final int mFirstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTileHeight = (int) (44 * density);
        mWeekDayHeight = (int) (32 * density);
        mDayPaint.setTextAlign(Paint.Align.CENTER);
        mDayPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        mWeekDayPaint.setTextAlign(Paint.Align.CENTER);
        mWeekDayPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mWeekDayPaint.setColor(0x8A000000);
        mSelectionPaint.setColor(0xFF33B5E5);
        mLinePaint.setColor(0x00000000);
        mCurrentMonth = firstOfMonth(CalendarDay.today());
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                CalendarDay day = dayAt(e.getX(), e.getY());
                if (day != null) {
                    setSelectedDate(day);
                    if (mOnDateSelectedListener != null) {
                        mOnDateSelectedListener.onDateSelected(MaterialCalendarView.this, day, true);
                    }
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    Calendar calendar = mCurrentMonth.getCalendar();
                    calendar.add(Calendar.MONTH, velocityX < 0 ? 1 : -1);
                    setCurrentDate(CalendarDay.from(calendar));
                    return true;
                }
                return false;
            }
        });
    }

    private static CalendarDay firstOfMonth(CalendarDay day) {
        return new CalendarDay(day.getYear(), day.getMonth(), 1);
    }

    public CalendarDay getCurrentDate() {
        return mCurrentMonth;
    }

    public void setCurrentDate(CalendarDay day) {
        if (day == null) {
            return;
        }
        CalendarDay month = firstOfMonth(day);
        boolean changed = !month.equals(mCurrentMonth);
        mCurrentMonth = month;
        invalidate();
        if (changed && mOnMonthChangedListener != null) {
            mOnMonthChangedListener.onMonthChanged(this, mCurrentMonth);
        }
    }

    public void setSelectedDate(Date date) {
        setSelectedDate(CalendarDay.from(date));
    }

    public void setSelectedDate(CalendarDay date) {
        mSelectedDate = date;
        invalidate();
    }

    public void setShowOtherDates(int showOtherDates) {
        mShowOtherDates = showOtherDates;
        invalidate();
    }

    public void setTopbarVisible(boolean visible) {
        mTopbarVisible = visible;
        requestLayout();
    }

    public void setSelectionColor(int color) {
        mSelectionPaint.setColor(color);
        invalidate();
    }

    public void setDateTextAppearance(int resourceId) {
        applyAppearance(resourceId, mDayPaint);
        mDayTextColor = mDayPaint.getColor();
        invalidate();
    }

    public void setWeekDayTextAppearance(int resourceId) {
        applyAppearance(resourceId, mWeekDayPaint);
        invalidate();
    }

    private void applyAppearance(int resourceId, Paint paint) {
        TextAppearanceSpan appearance = new TextAppearanceSpan(getContext(), resourceId);
        if (appearance.getTextSize() > 0) {
            paint.setTextSize(appearance.getTextSize());
        }
        if (appearance.getTextColor() != null) {
            paint.setColor(appearance.getTextColor().getDefaultColor());
        }
    }

    public void setWeekDayFormatter(WeekDayFormatter formatter) {
        mWeekDayFormatter = formatter;
        invalidate();
    }

    public void setTileHeight(int height) {
        mTileHeight = height;
        requestLayout();
    }

    public void setWeekDayHeight(int height) {
        mWeekDayHeight = height;
        requestLayout();
    }

    public void setCalendarPadding(int left, int right) {
        mPaddingLeft = left;
        mPaddingRight = right;
        invalidate();
    }

    public void setWeekDayBottomLineColor(int color) {
        mLinePaint.setColor(color);
        invalidate();
    }

    public void addDecorators(DayViewDecorator... decorators) {
        mDecorators.addAll(Arrays.asList(decorators));
        invalidate();
    }

    public void invalidateDecorators() {
        invalidate();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        mOnDateSelectedListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        mOnMonthChangedListener = listener;
    }

    private int topBarHeight() {
        return mTopbarVisible ? mWeekDayHeight : 0;
    }

    private float tileWidth() {
        return (getWidth() - mPaddingLeft - mPaddingRight) / 7f;
    }

    /** The first day drawn: the start of the week that holds the 1st of the month. */
    private Calendar firstVisibleDay() {
        Calendar calendar = mCurrentMonth.getCalendar();
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) - mFirstDayOfWeek + 7) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -offset);
        return calendar;
    }

    private CalendarDay dayAt(float x, float y) {
        float top = topBarHeight() + mWeekDayHeight;
        if (y < top || x < mPaddingLeft || x >= getWidth() - mPaddingRight) {
            return null;
        }
        int row = (int) ((y - top) / mTileHeight);
        int column = (int) ((x - mPaddingLeft) / tileWidth());
        if (row >= ROWS) {
            return null;
        }
        Calendar calendar = firstVisibleDay();
        calendar.add(Calendar.DAY_OF_MONTH, row * 7 + column);
        CalendarDay day = CalendarDay.from(calendar);
        boolean inMonth = day.getMonth() == mCurrentMonth.getMonth();
        return inMonth || (mShowOtherDates & SHOW_OTHER_MONTHS) != 0 ? day : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getPaddingTop() + topBarHeight() + mWeekDayHeight + ROWS * mTileHeight + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float tileWidth = tileWidth();
        float y = getPaddingTop();
        if (mTopbarVisible) {
            canvas.drawText((mCurrentMonth.getMonth() + 1) + " / " + mCurrentMonth.getYear(), getWidth() / 2f,
                    y + mWeekDayHeight / 2f - (mWeekDayPaint.descent() + mWeekDayPaint.ascent()) / 2, mWeekDayPaint);
            y += mWeekDayHeight;
        }
        for (int i = 0; i < 7; i++) {
            int dayOfWeek = (mFirstDayOfWeek - 1 + i) % 7 + 1;
            CharSequence label = mWeekDayFormatter != null ? mWeekDayFormatter.format(dayOfWeek) : String.valueOf(dayOfWeek);
            Paint paint = new Paint(mWeekDayPaint);
            ForegroundColorSpan[] colors = label instanceof android.text.Spanned
                    ? ((android.text.Spanned) label).getSpans(0, label.length(), ForegroundColorSpan.class) : null;
            if (colors != null && colors.length > 0) {
                paint.setColor(colors[colors.length - 1].getForegroundColor());
            }
            canvas.drawText(label.toString(), mPaddingLeft + tileWidth * (i + 0.5f),
                    y + mWeekDayHeight / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        }
        y += mWeekDayHeight;
        canvas.drawLine(0, y, getWidth(), y, mLinePaint);
        Calendar calendar = firstVisibleDay();
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < 7; column++) {
                CalendarDay day = CalendarDay.from(calendar);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                boolean inMonth = day.getMonth() == mCurrentMonth.getMonth();
                if (!inMonth && (mShowOtherDates & SHOW_OTHER_MONTHS) == 0) {
                    continue;
                }
                drawDay(canvas, day, inMonth, mPaddingLeft + column * tileWidth, y + row * mTileHeight, tileWidth);
            }
        }
    }

    private void drawDay(Canvas canvas, CalendarDay day, boolean inMonth, float left, float top, float width) {
        DayViewFacade facade = new DayViewFacade();
        for (DayViewDecorator decorator : mDecorators) {
            if (decorator.shouldDecorate(day, mCurrentMonth)) {
                decorator.decorate(facade);
            }
        }
        float centerX = left + width / 2;
        float centerY = top + mTileHeight / 2f;
        float radius = Math.min(width, mTileHeight) / 2f * 0.9f;
        if (facade.backgroundDrawable != null) {
            facade.backgroundDrawable.setBounds((int) (centerX - radius), (int) (centerY - radius),
                    (int) (centerX + radius), (int) (centerY + radius));
            facade.backgroundDrawable.draw(canvas);
        }
        if (day.equals(mSelectedDate)) {
            canvas.drawCircle(centerX, centerY, radius, mSelectionPaint);
        }
        Paint paint = new Paint(mDayPaint);
        paint.setColor(inMonth ? mDayTextColor : (mDayTextColor & 0x00FFFFFF) | 0x61000000);
        for (Object span : facade.spans) {
            if (span instanceof ForegroundColorSpan) {
                paint.setColor(((ForegroundColorSpan) span).getForegroundColor());
            }
        }
        canvas.drawText(String.valueOf(day.getDay()), centerX, centerY - (paint.descent() + paint.ascent()) / 2, paint);
        if (facade.reminderVisible && facade.reminderRadius > 0) {
            mReminderPaint.setColor(facade.reminderColor);
            canvas.drawCircle(centerX, top + mTileHeight - facade.reminderRadius * 3, facade.reminderRadius, mReminderPaint);
        }
    }
}
