/*
 * Draws one calendar day cell by hand: a background circle, the day number, a lunar caption below
 * it and an optional reminder dot. setData stores the date and flags and builds the Lunar value.
 * onDraw recomputes an inset rectangle and then draws the background, number and caption in that
 * order, picking colors by flag precedence. The generated binder, called from the constructor,
 * fills the color fields. A touch-down is consumed so that the matching up event arrives, and that
 * up event calls the callback set with setItemClick.
 */
package com.lorbedor.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.model.Lunar;
import com.dalteza.utils.DisplayUtil;

import java.util.Calendar;

public class CalendarDayView extends View {

    private static String TAG = "CalendarDayView";

    /**
     * These pixel sizes are computed once from the application context when the class loads.
     */
    private static final int dp1 = DisplayUtil.dp2Px(LorbedorApp.getContext(), 1);
    private static final int dp3 = DisplayUtil.dp2Px(LorbedorApp.getContext(), 3);
    private final static int reminderRadius = DisplayUtil.dp2Px(LorbedorApp.getContext(), 2);

    int dayCurrentMonthText;
    int dayNormalMonthText;
    int dayHolidayText;
    int dayTodayText;
    int dayCurrentMonthBottomText;
    int dayNormalMonthBottomText;
    int dayTodayBottomText;
    int todayBgColor;
    int selectedDayBgColor;
    int reminderColor;

    private final Paint mPtBg = new Paint();
    private final Paint mPtNumber = new Paint();
    private final Paint mPtBottomText = new Paint();
    private final RectF mRect = new RectF();

    private final int textSizeNumber;
    private final int textSizeBottom;

    private String mDate;
    private boolean mIsSelected;
    private boolean mIsActiveMonth;
    private boolean mIsToday;
    private int mYear;
    private int mMonth;
    private int mDay;
    private boolean mIsHoliday;
    private boolean mHasRecord;
    private Lunar mLunar;

    public CalendarDayView(Context context, int width, int height) {
        super(context);
        // Fills the color fields from resources; without it every color is 0, which is fully
        // transparent.
        ButterKnife.bind(this);
        setFocusable(true);
        setLayoutParams(new LinearLayout.LayoutParams(width, height));
        textSizeNumber = DisplayUtil.sp2Px(LorbedorApp.getContext(), 17);
        textSizeBottom = DisplayUtil.sp2Px(LorbedorApp.getContext(), 11);
        mPtBg.setAntiAlias(true);
        mPtNumber.setTextSize(textSizeNumber);
        mPtNumber.setTypeface(null);
        mPtNumber.setAntiAlias(true);
        mPtNumber.setShader(null);
        mPtNumber.setUnderlineText(false);
        mPtBottomText.setTextSize(textSizeBottom);
        mPtBottomText.setTypeface(null);
        mPtBottomText.setAntiAlias(true);
        mPtBottomText.setShader(null);
        mPtBottomText.setUnderlineText(false);
    }

    /**
     * clear() resets every field, so the result is midnight of the stored day; mMonth is used
     * directly as Calendar.MONTH, which counts from 0.
     */
    public Calendar getDate() {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(Calendar.YEAR, mYear);
        date.set(Calendar.MONTH, mMonth);
        date.set(Calendar.DAY_OF_MONTH, mDay);
        return date;
    }

    /**
     * isToday and isHoliday are boxed, so passing null throws NullPointerException when they are
     * unboxed below.
     */
    public void setData(int year, int month, int day, Boolean isToday, Boolean isHoliday, int months, boolean hasRecord, boolean isSelected) {
        mYear = year;
        mMonth = month;
        mDay = day;
        mLunar = new Lunar(year, month, day);
        mDate = Integer.toString(mDay);
        // For example, a day with month 4 shown in a grid whose months is 5 is inactive and uses
        // the other-month colors.
        mIsActiveMonth = (mMonth == months);
        mIsToday = isToday;
        mIsHoliday = isHoliday;
        mHasRecord = hasRecord;
        mIsSelected = isSelected;
        mPtBottomText.measureText(mLunar.toString());
        mPtNumber.measureText(mDate);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle spans the full width and the height minus dp3 at top and bottom, then
        // shrinks by 1px on every side.
        mRect.set(0, dp3, getWidth(), getHeight() - dp3);
        mRect.inset(1, 1);
        drawDayView(canvas);
        if (!TextUtils.isEmpty(mDate)) {
            drawDayNumber(canvas);
        }
        if (mLunar != null) {
            drawDaBottomText(canvas);
        }
    }

    private void drawDayView(Canvas canvas) {
        int x = getWidth() / 2;
        int y = getHeight() / 2;
        // A cell narrower than tall uses half its width; otherwise it uses half the rectangle
        // height. For example, 120x100 with dp3 = 9px gives a height of 100 - 18 - 2 = 80 and a
        // radius of 40.
        float radius = getWidth() < getHeight() ? getWidth() / 2 : mRect.height() / 2;
        // This color has alpha 0, so a day that is neither selected nor today gets an invisible
        // circle.
        mPtBg.setColor(0xffffff);
        if (mIsSelected) {
            mPtBg.setColor(selectedDayBgColor);
        }
        // Checked after selection, so today's color wins when both flags are set.
        if (mIsToday) {
            mPtBg.setColor(todayBgColor);
        }
        canvas.drawCircle(x, y, radius, mPtBg);
        mPtBg.setStrokeWidth(0);
        // The dot appears only when no colored circle is drawn; drawReminder leaves mPtBg in
        // FILL_AND_STROKE style for later draws.
        if (mHasRecord && !mIsSelected && !mIsToday) {
            drawReminder(canvas, reminderColor);
        }
    }

    public void drawDayNumber(Canvas canvas) {
        // Centers the text: rectangle left plus half its width, minus half the text width. For
        // example, left 1, width 98 and text width 20 give 1 + 49 - 10 = 40.
        int x_offset = (int) mRect.left + ((int) mRect.width() >> 1);
        x_offset -= ((int) mPtNumber.measureText(mDate) >> 1);

        // The baseline sits 11dp below the rectangle top plus half the font's ascent-to-descent
        // height.
        int y_offset = (int) (mRect.top + (dp1 * 11) + (mPtNumber.getFontMetrics().descent - mPtNumber.getFontMetrics().ascent) / 2);
        // Later checks override earlier ones, so the precedence is today, then inactive month,
        // then holiday, then the current-month default.
        mPtNumber.setColor(dayCurrentMonthText);
        if (mIsHoliday) {
            mPtNumber.setColor(dayHolidayText);
        }
        if (!mIsActiveMonth) {
            mPtNumber.setColor(dayNormalMonthText);
        }
        if (mIsToday) {
            mPtNumber.setColor(dayTodayText);
        }
        canvas.drawText(mDate, x_offset, y_offset, mPtNumber);
    }

    private void drawDaBottomText(Canvas canvas) {
        int x_offset = (int) mRect.left + ((int) mRect.width() >> 1);
        x_offset -= ((int) mPtBottomText.measureText(mLunar.toString()) >> 1);
        // The baseline sits half the font's top-to-bottom height plus dp3 above the view's bottom.
        int y_offset = (int) (getHeight() - (mPtBottomText.getFontMetrics().bottom - mPtBottomText.getFontMetrics().top) / 2 - dp3);
        mPtBottomText.setColor(dayCurrentMonthBottomText);
        if (!mIsActiveMonth) {
            mPtBottomText.setColor(dayNormalMonthBottomText);
        }
        if (mIsToday) {
            mPtBottomText.setColor(dayTodayBottomText);
        }
        canvas.drawText(mLunar.toString(), x_offset, y_offset, mPtBottomText);
    }

    public void drawReminder(Canvas canvas, int color) {
        mPtBg.setStyle(Paint.Style.FILL_AND_STROKE);
        mPtBg.setColor(color);
        // cx is the horizontal center, and cy puts the dot's top edge on the rectangle's top.
        float cx = mRect.right - mRect.width() / 2;
        float cy = mRect.top + reminderRadius;
        canvas.drawCircle(cx, cy, reminderRadius, mPtBg);
    }

    public void doItemClick() {
        // A click with no callback set does nothing.
        if (itemClick != null) {
            itemClick.OnClick(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true on down is what makes the view receive the later up event. Move and
        // cancel return false, and an up event clicks wherever the finger lifts.
        boolean handle = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            handle = true;
        } else {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                doItemClick();
                handle = true;
            }
        }
        return handle;
    }

    private OnItemClick itemClick;

    public void setItemClick(OnItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface OnItemClick {
        void OnClick(CalendarDayView view);
    }

}
