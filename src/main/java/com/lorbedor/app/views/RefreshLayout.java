/*
 * Extends the swipe-to-refresh layout so that a sideways drag inside it stays with the child
 * instead of being taken as a pull-down. onInterceptTouchEvent records the down point. On the
 * first move that goes sideways past the touch slop, it sets mIsVpDragger and stops intercepting
 * until the gesture ends. Every other event goes to the parent logic, and postRefreshing defers
 * setRefreshing through the view's message queue.
 */
package com.lorbedor.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorbedor.R;

/**
 * 处理冲突解决左右滑动可滑层和上下滑动下拉刷新布局冲突
 */

public class RefreshLayout extends SwipeRefreshLayout {

    private float startX;
    private float startY;
    /**
     * Minimum travel in pixels, from the system ViewConfiguration, before a move can count as a
     * sideways drag.
     */
    private final int mTouchSlop;
    /**
     * True once the current gesture has been judged horizontal; cleared on down, up and cancel.
     */
    private boolean mIsVpDragger;

    private View mScrollUpChild;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeResources(R.color.blue_lorbedor);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    public RefreshLayout(Context context) {
        this(context, null);
    }


    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
    }

    /**
     * Queues setRefreshing on the view's message queue instead of calling it at once, so it takes
     * effect on a later UI-thread pass.
     */
    public void postRefreshing(final boolean refreshing){
        post(new Runnable() {
            @Override
            public void run() {
                setRefreshing(refreshing);
            }
        });
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent clickEvent) {
        switch (clickEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = clickEvent.getY();
                startX = clickEvent.getX();
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:

                if (mIsVpDragger) {
                    return false;
                }
                float endY = clickEvent.getY();
                float distanceX = Math.abs(clickEvent.getX() - startX);
                float distanceY = Math.abs(endY - startY);
                // Example with a slop of 8: a move of dx 20, dy 5 marks the drag horizontal, while
                // dx 20, dy 30 falls through to the parent check.
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsVpDragger = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mIsVpDragger = false;
                break;
        }
        // Down, up, cancel and undecided moves still reach the parent so it keeps tracking the
        // pull gesture.
        return super.onInterceptTouchEvent(clickEvent);
    }

    public void setScrollUpChild(View view) {
        this.mScrollUpChild = view;
    }
}
