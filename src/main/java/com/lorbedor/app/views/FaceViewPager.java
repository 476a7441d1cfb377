/*
 * Outer pager whose pages each hold an inner face pager; on a horizontal drag it takes the gesture
 * only when the inner pager is already at its edge in the drag direction, so dragging past the
 * inner pager's first or last page moves the outer pager. The raw x of each ACTION_DOWN is kept in
 * a field and compared on every ACTION_MOVE, so a down event must come before the moves for the
 * distance to mean anything.
 */
package com.lorbedor.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

import com.lorbedor.R;

public class FaceViewPager extends ViewPager {

    private int mVpScrollEdgeWidth;

        private int mVpScrollTouchSlop;

        public FaceViewPager(Context context) {
            this(context, null);
        }

        public FaceViewPager(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        private void init() {
            // Keeps up to ten pages on each side alive, so more pages stay attached as children
            // for the getChildAt lookups below.
            setOffscreenPageLimit(10);
            mVpScrollEdgeWidth = getResources().getDimensionPixelOffset(R.dimen.md_item_margin_medium);
            // The drag threshold is five pixels below the system touch slop; e.g. a slop of 8
            // gives 3, so a move from raw x 100 to 103 already counts as a right swipe.
            mVpScrollTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop() - 5;
        }

        /**
         * Raw x of the last ACTION_DOWN, the reference point for the move distances below.
         */
        float x;

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    x = event.getRawX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Swiping right: take over only when the inner face pager is on its first page
                    if (getCurrentItem() > 0 && (event.getRawX() -  x ) >= mVpScrollTouchSlop && getChildAt(getCurrentItem()) != null) {
                        // The current page's view is found by using the page number as a child
                        // index, then its inner pager is looked up by id.
                        View view = getChildAt(getCurrentItem()).findViewById(R.id.id_view_pager_face_child);
                        if (view != null && view instanceof ViewPager && ((ViewPager) view).getCurrentItem() == 0) {
                            return true;
                        }
                    }

                    // Swiping left: take over only when the inner face pager is on its last page
                    if (getAdapter() != null && getCurrentItem() < getAdapter().getCount() - 1 && ( x - event.getRawX()) > mVpScrollTouchSlop && getChildAt(getCurrentItem()) != null) {
                        View view = getChildAt(getCurrentItem()).findViewById(R.id.id_view_pager_face_child);
                        if (view != null && view instanceof ViewPager) {
                            // Unlike the right-swipe branch, this returns its result directly, so
                            // an inner pager that is not on its last page yields false without
                            // asking the base class.
                            return ((ViewPager) view).getCurrentItem() == ((ViewPager) view).getAdapter().getCount() - 1;
                        }
                    }
                    break;
                default:
                    break;
            }
            // Other actions, and moves that meet neither condition, fall back to the normal pager
            // interception.
            return super.onInterceptTouchEvent(event);
        }
}
