/*
 * Draws up to three horizontal segments end to end across the content width, each taking a
 * fraction of that width, optionally dashed and optionally followed by a short vertical tick.
 * onDraw resets a running x cursor to the left padding and passes the three Options to drawLine in
 * order, and each drawn segment advances the cursor. By default only the first segment shows:
 * solid, light grey and full width.
 */
package com.lorbedor.presentation.util.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class TaskTimelineView extends View {

    public TaskTimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TaskTimelineView(Context context) {
        this(context, null);
    }

    public TaskTimelineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private Paint mPaint;
    private float mHasDrawLeft = 0;
    private Option mFirstOption = new Option(true, Color.parseColor("#dddddd"), 1f, false);
    private Option mSecondOption = new Option();
    private Option mThirdOption = new Option();

    private void init() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(10f);
        mPaint.setColor(Color.parseColor("#9e9e9e"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mHasDrawLeft = getPaddingLeft();
        drawLine(canvas, mFirstOption);
        drawLine(canvas, mSecondOption);
        drawLine(canvas, mThirdOption);
    }

    /**
     * Segments with a fraction of 0 or less are skipped and do not move the cursor. Example: a
     * content width of 600 and a fraction of 0.5 draw 300 px, and a tick adds 10 px, so the next
     * segment starts 310 px to the right.
     */
    private void drawLine(Canvas canvas, Option option) {
        if (option.mAccounting > 0) {
            if (option.mIisDottedLine) {
                // Dashes are 20 px on and 10 px off.
                mPaint.setPathEffect (new DashPathEffect(new float[] { 20,10 }, 0));
            } else {
                mPaint.setPathEffect(null);
            }
            mPaint.setColor(option.mColor);
            float length = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) * option.mAccounting;
            // Vertical centre of the content area, offset by the top padding.
            float startY = getPaddingTop() + (getMeasuredHeight() - getPaddingTop() - getPaddingBottom()) / 2;
            float startX = mHasDrawLeft;
            float stopX = startX + length;
            float stopY = startY;
            canvas.drawLine(startX, startY, stopX, stopY, mPaint);
            mHasDrawLeft += length;

            // The tick is 36 px tall, centred on the line and drawn solid. It pushes later
            // segments 10 px right, so fractions summing to 1 plus a tick run past the content
            // width.
            if (option.mShowToday) {
                mPaint.setPathEffect(null);
                canvas.drawLine(mHasDrawLeft, startY - 18, mHasDrawLeft, startY + 18, mPaint);
                mHasDrawLeft +=10;
            }
        }
    }

    public void updateOptions (Option first, Option second, Option third) {
        this.mFirstOption = first;
        this.mSecondOption = second;
        this.mThirdOption = third;
        invalidate();
    }

    /**
     * Resets the second and third Options currently held in place, so objects a caller passed
     * earlier are changed too. reset keeps their colour.
     */
    public void updateFirstOption (Option first) {
        this.mFirstOption = first;
        this.mSecondOption.reset();
        this.mThirdOption.reset();
        invalidate();
    }

    public void updateFirstAndSecond (Option first, Option second) {
        this.mFirstOption = first;
        this.mSecondOption = second;
        this.mThirdOption.reset();
        invalidate();
    }

    public static class Option {

        public boolean mIisDottedLine;

        public int mColor;

        public float mAccounting;

        public boolean mShowToday;

        /**
         * Hides the segment by zeroing its fraction and leaves the colour unchanged.
         */
        public void reset () {
            mIisDottedLine = false;
            mAccounting = 0;
            mShowToday = false;
        }

        public Option (boolean dottedLine, int color, float accounting, boolean today) {
            this.mIisDottedLine = dottedLine;
            this.mColor = color;
            this.mAccounting = accounting;
            this.mShowToday = today;
        }

        public Option () {
            mIisDottedLine = false;
            mAccounting = 0;
            mShowToday = false;
        }

    }
}
