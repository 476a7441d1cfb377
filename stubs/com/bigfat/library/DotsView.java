// Stand-in for DotsView (com.bigfat.library, not served): a row of `count` dots, the current one highlighted.
package com.bigfat.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DotsView extends View {

    private final Paint mCurrentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount;
    private int mCurrent;

    public DotsView(Context context) {
        this(context, null);
    }

    public DotsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCurrentPaint.setColor(0xFF888888);
        mPaint.setColor(0xFFDDDDDD);
    }

    public void setCount(int count) {
        mCount = count;
        invalidate();
    }

    public void setCurrent(int current) {
        mCurrent = current;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // As high as a dot, so that a wrap_content row leaves its siblings their height.
        int height = (int) (6 * getResources().getDisplayMetrics().density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCount <= 0) {
            return;
        }
        float radius = 3 * getResources().getDisplayMetrics().density;
        float step = radius * 4;
        float x = (getWidth() - step * (mCount - 1)) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            canvas.drawCircle(x + i * step, y, radius, i == mCurrent ? mCurrentPaint : mPaint);
        }
    }
}
