package com.lorbedor.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ViewCompat;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.helper.ScrollChangeListener;

/**
 * A vertical layout of a top view, a tab indicator and a pager. Scrolling the pager's content up
 * first scrolls the top view away until the indicator sticks to the top; scrolling down at the
 * top of the content brings the top view back.
 */
public class StickyNavLayout extends LinearLayout implements NestedScrollingParent {

    private View mTopView;
    private View mIndicator;
    private View mViewPager;
    private final OverScroller mScroller;
    private ScrollChangeListener mScrollChangeListener;

    public StickyNavLayout(Context context) {
        this(context, null);
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mScroller = new OverScroller(context);
    }

    public void setMyOnScrollChangeListener(ScrollChangeListener listener) {
        mScrollChangeListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTopView = findViewById(R.id.id_stickynavlayout_topview);
        mIndicator = findViewById(R.id.id_stickynavlayout_indicator);
        mViewPager = findViewById(R.id.id_stickynavlayout_viewpager);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mViewPager == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // The top view takes the whole height of its content before any child is measured within the parent's
            // height (a list that cannot scroll would keep the rows it squeezed into what was left), and the pager
            // fills what is left under the indicator once the top view is scrolled away.
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int topViewHeight = unlimitedHeight(mTopView, widthMeasureSpec);
            ViewGroup.LayoutParams params = mViewPager.getLayoutParams();
            params.height = height - unlimitedHeight(mIndicator, widthMeasureSpec);
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + topViewHeight, MeasureSpec.EXACTLY));
        }
    }

    /** The height the child takes when its height is not limited, 0 for none. */
    private int unlimitedHeight(View child, int widthMeasureSpec) {
        if (child == null) {
            return 0;
        }
        measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return child.getMeasuredHeight();
    }

    private int getTopViewHeight() {
        return mTopView == null ? 0 : mTopView.getMeasuredHeight();
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        boolean hideTop = dy > 0 && getScrollY() < getTopViewHeight();
        boolean showTop = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hideTop || showTop) {
            scrollBy(0, dy);
            consumed[1] = dy;
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        if (velocityY > 0 && getScrollY() < getTopViewHeight()) {
            mScroller.fling(0, getScrollY(), 0, (int) velocityY, 0, 0, 0, getTopViewHeight());
            ViewCompat.postInvalidateOnAnimation(this);
            return true;
        }
        return false;
    }

    public void smoothScrollTo(int x, int y) {
        mScroller.startScroll(getScrollX(), getScrollY(), x - getScrollX(), y - getScrollY());
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        if (y < 0) {
            y = 0;
        }
        if (y > getTopViewHeight()) {
            y = getTopViewHeight();
        }
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollChangeListener != null) {
            mScrollChangeListener.onScrollChanged(this, l, t, oldl, oldt, t >= getTopViewHeight());
        }
    }
}
