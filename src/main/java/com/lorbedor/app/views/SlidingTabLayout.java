package com.lorbedor.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs, one per page of a ViewPager, titled by the adapter's page titles. The selected
 * tab gets the selected text colour and an indicator line under it; a tap on a tab shows its
 * page. The tabs may use a custom layout whose text view shows the title.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Indicator drawn across the whole tab.
     */
    public static final int INDICATOR_MODE_FULL = 0;

    private final TabStrip mTabStrip;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mViewPagerPageChangeListener;
    private int mTabViewLayoutId;
    private int mTabViewTextViewId;
    private int mDefTabTextColor = Color.GRAY;
    private int mSelectedTabTextColor = Color.BLACK;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mTabStrip = new TabStrip(context);
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * White tabs: white background, dark titles, no dividers.
     */
    public void setWhiteTabStyle() {
        setBackgroundColor(Color.WHITE);
        setDividerColors(Color.TRANSPARENT);
    }

    public void setCustomTabView(int layoutResId, int textViewId) {
        mTabViewLayoutId = layoutResId;
        mTabViewTextViewId = textViewId;
    }

    public void setDefTabTextColor(int color) {
        mDefTabTextColor = color;
        updateTabTextColors();
    }

    public void setSelectedTabTextColor(int color) {
        mSelectedTabTextColor = color;
        updateTabTextColors();
    }

    public void setSelectedIndicatorColors(int... colors) {
        mTabStrip.mIndicatorColor = colors.length > 0 ? colors[0] : Color.TRANSPARENT;
        mTabStrip.invalidate();
    }

    public void setDividerColors(int... colors) {
        mTabStrip.mDividerColor = colors.length > 0 ? colors[0] : Color.TRANSPARENT;
        mTabStrip.invalidate();
    }

    /**
     * How wide the indicator is drawn: {@link #INDICATOR_MODE_FULL} across the tab, any other
     * value under the tab's title only.
     */
    public void setIndicatorDrawMode(int mode) {
        mTabStrip.mIndicatorMode = mode;
        mTabStrip.invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPagerPageChangeListener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        mTabStrip.removeAllViews();
        mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new InternalViewPagerListener());
            populateTabStrip();
        }
    }

    private void populateTabStrip() {
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView;
            TextView titleView;
            if (mTabViewLayoutId != 0) {
                tabView = LayoutInflater.from(getContext()).inflate(mTabViewLayoutId, mTabStrip, false);
                titleView = (TextView) tabView.findViewById(mTabViewTextViewId);
            } else {
                titleView = new TextView(getContext());
                titleView.setGravity(Gravity.CENTER);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                int padding = (int) (16 * getResources().getDisplayMetrics().density);
                titleView.setPadding(padding, padding / 2, padding, padding / 2);
                tabView = titleView;
            }
            if (titleView != null) {
                titleView.setText(adapter.getPageTitle(i));
            }
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            mTabStrip.addView(tabView, params);
        }
        mTabStrip.mSelectedPosition = mViewPager.getCurrentItem();
        updateTabTextColors();
    }

    private void updateTabTextColors() {
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            View tabView = mTabStrip.getChildAt(i);
            TextView titleView = tabView instanceof TextView ? (TextView) tabView
                    : (TextView) tabView.findViewById(mTabViewTextViewId);
            if (titleView != null) {
                titleView.setTextColor(i == mTabStrip.mSelectedPosition ? mSelectedTabTextColor : mDefTabTextColor);
            }
        }
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            mTabStrip.mSelectedPosition = position;
            mTabStrip.invalidate();
            updateTabTextColors();
            View selected = mTabStrip.getChildAt(position);
            if (selected != null) {
                smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
            }
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }

    private static class TabStrip extends LinearLayout {

        private final Paint mPaint = new Paint();
        private final int mIndicatorHeight;
        private int mIndicatorColor = 0xff1F8EE7;
        private int mDividerColor = Color.TRANSPARENT;
        private int mIndicatorMode = INDICATOR_MODE_FULL;
        private int mSelectedPosition;

        TabStrip(Context context) {
            super(context);
            setWillNotDraw(false);
            mIndicatorHeight = (int) (2 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int height = getHeight();
            mPaint.setColor(mDividerColor);
            for (int i = 0; i < getChildCount() - 1; i++) {
                View child = getChildAt(i);
                canvas.drawRect(child.getRight(), height / 4f, child.getRight() + 1, height * 3 / 4f, mPaint);
            }
            View selected = getChildAt(mSelectedPosition);
            if (selected != null) {
                int left = selected.getLeft();
                int right = selected.getRight();
                if (mIndicatorMode != INDICATOR_MODE_FULL) {
                    int quarter = (right - left) / 4;
                    left += quarter;
                    right -= quarter;
                }
                mPaint.setColor(mIndicatorColor);
                canvas.drawRect(left, height - mIndicatorHeight, right, height, mPaint);
            }
        }
    }
}
