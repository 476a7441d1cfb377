package com.lorbedor.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The pages of a record's detail. Swiping can be switched off, and while the first page (the
 * record's fields) is disabled the user cannot swipe back to it.
 */
public class WorkSheetDetailScrollViewPager extends ControllableScrollViewPager {

    private boolean mFirstDisabled;
    private float mDownX;

    public WorkSheetDetailScrollViewPager(Context context) {
        super(context);
    }

    public WorkSheetDetailScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFirstDisenbled(boolean firstDisabled) {
        mFirstDisabled = firstDisabled;
    }

    private boolean isBlocked(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
        }
        // A swipe to the right on the second page would show the disabled first page.
        return mFirstDisabled && getCurrentItem() == 1 && ev.getX() > mDownX;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !isBlocked(ev) && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !isBlocked(ev) && super.onTouchEvent(ev);
    }
}
