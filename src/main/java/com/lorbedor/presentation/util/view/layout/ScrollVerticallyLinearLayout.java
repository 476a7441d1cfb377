/*
 * Makes a LinearLayout take over vertical drags from its parent. On down it stops the parent from
 * intercepting, and on each move it compares the move against the previous event, intercepting
 * when the vertical change is larger. The last position is kept in two fields shared across calls,
 * and it is released to the parent on up or cancel.
 */
package com.lorbedor.presentation.util.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class ScrollVerticallyLinearLayout extends LinearLayout {

    public ScrollVerticallyLinearLayout(Context context) {
        super(context);
    }

    public ScrollVerticallyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollVerticallyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScrollVerticallyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 上次事件处理点
     */
    private int mLastXIntercept = 0;
    /**
     * Together with mLastXIntercept, this holds the coordinates of the previous event that reached
     * onInterceptTouchEvent, in this view's own coordinates.
     */
    private int mLastYIntercept = 0;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean interrupted = false;
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            }
            case MotionEvent.ACTION_UP: {
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int deltaX = x - mLastXIntercept;
                int deltaY = y - mLastYIntercept;
                // 纵向滑动时拦截事件
                if (Math.abs(deltaY) > Math.abs(deltaX)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    interrupted = true;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            }
            default:
                break;
        }
        // The position is stored after every action, down included, so the first move is measured
        // from the down point. For example, down at (100,200) then a move to (103,215) gives a
        // deltaX of 3 and a deltaY of 15, so the move is intercepted.
        mLastXIntercept = x;
        mLastYIntercept = y;
        return interrupted;
    }

}
