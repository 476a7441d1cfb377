package com.lorbedor.presentation.ui.task.view.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorbedor.presentation.util.view.DisplayUtil;

/**
 * Row of page dots under the stage pager, one per page, with the current page drawn in the
 * selected colour. When stages may be added, the last page is the add-stage page and its dot is
 * drawn as a plus sign.
 */
public class MyDotsView extends View {
    private int mCount;
    private int mCurrent;
    private boolean mCanAddStage;
    private int mColorSelected = Color.WHITE;
    private int mColorNormal = 0x80FFFFFF;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mRadius = DisplayUtil.dp2Px(3);
    private final int mSpace = DisplayUtil.dp2Px(8);

    public MyDotsView(Context context) {
        super(context);
    }

    public MyDotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyDotsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCount(int count) {
        mCount = count;
        if (mCurrent >= count) {
            mCurrent = Math.max(0, count - 1);
        }
        invalidate();
    }

    public void setCurrent(int current) {
        mCurrent = current;
        invalidate();
    }

    public void setColorSelected(int colorSelected) {
        mColorSelected = colorSelected;
        // Unselected dots use the same colour at half opacity.
        mColorNormal = (colorSelected & 0x00FFFFFF) | 0x80000000;
        invalidate();
    }

    public void setCanAddStage(boolean canAddStage) {
        mCanAddStage = canAddStage;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = mCount * mRadius * 2 + Math.max(0, mCount - 1) * mSpace + getPaddingLeft() + getPaddingRight();
        int height = mRadius * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCount <= 0) {
            return;
        }
        int total = mCount * mRadius * 2 + (mCount - 1) * mSpace;
        float x = (getWidth() - total) / 2f + mRadius;
        float y = getHeight() / 2f;
        mPaint.setStrokeWidth(mRadius / 1.5f);
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mCurrent ? mColorSelected : mColorNormal);
            if (mCanAddStage && i == mCount - 1) {
                canvas.drawLine(x - mRadius, y, x + mRadius, y, mPaint);
                canvas.drawLine(x, y - mRadius, x, y + mRadius, mPaint);
            } else {
                canvas.drawCircle(x, y, mRadius, mPaint);
            }
            x += mRadius * 2 + mSpace;
        }
    }
}
