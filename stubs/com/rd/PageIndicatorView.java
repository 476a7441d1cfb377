// Stand-in for PageIndicatorView (com.rd, not served): one dot per page of the ViewPager, the current one filled.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PageIndicatorView extends View {

    private static final int RADIUS_DP = 3;
    private static final int PADDING_DP = 8;

    private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount;
    private int mSelected;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSelectedPaint.setColor(0xFF33B5E5);
        mUnselectedPaint.setColor(0x6633B5E5);
    }

    public void setViewPager(final ViewPager pager) {
        mCount = pager != null && pager.getAdapter() != null ? pager.getAdapter().getCount() : 0;
        mSelected = pager != null ? pager.getCurrentItem() : 0;
        if (pager != null) {
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    mSelected = position;
                    if (pager.getAdapter() != null) {
                        mCount = pager.getAdapter().getCount();
                    }
                    invalidate();
                }
            });
        }
        requestLayout();
        invalidate();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = mCount * dp(RADIUS_DP) * 2 + Math.max(0, mCount - 1) * dp(PADDING_DP) + getPaddingLeft() + getPaddingRight();
        int height = dp(RADIUS_DP) * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int radius = dp(RADIUS_DP);
        int step = radius * 2 + dp(PADDING_DP);
        int total = mCount * radius * 2 + Math.max(0, mCount - 1) * dp(PADDING_DP);
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            canvas.drawCircle(x + i * step, y, radius, i == mSelected ? mSelectedPaint : mUnselectedPaint);
        }
    }
}
