// Stand-in for NumberProgressBar (com.bigfat.numberprogressbar, not served): a bar filled to progress/max with the
// percentage written after it.
package com.bigfat.numberprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class NumberProgressBar extends View {

    private final Paint mReachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mMax = 100;
    private float mProgress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mReachedPaint.setColor(0xFF3498DB);
        mUnreachedPaint.setColor(0xFFCCCCCC);
        mTextPaint.setColor(0xFF3498DB);
        mTextPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(float progress) {
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    public void setMax(long max) {
        if (max > 0) {
            mMax = max;
            mProgress = Math.min(mProgress, mMax);
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (mTextPaint.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = Math.round(mProgress * 100 / mMax) + "%";
        float textWidth = mTextPaint.measureText(text);
        float gap = 4 * getResources().getDisplayMetrics().density;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float barWidth = Math.max(0, right - left - textWidth - gap * 2);
        float reached = barWidth * mProgress / mMax;
        float centerY = getHeight() / 2f;
        float half = 1.5f * getResources().getDisplayMetrics().density;
        canvas.drawRect(left, centerY - half, left + reached, centerY + half, mReachedPaint);
        float textX = left + reached + gap;
        canvas.drawText(text, textX, centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        float unreachedStart = textX + textWidth + gap;
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - half, right, centerY + half, mUnreachedPaint);
        }
    }
}
