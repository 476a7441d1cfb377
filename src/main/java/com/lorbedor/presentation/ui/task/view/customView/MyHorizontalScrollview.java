/*
 * Horizontal scroll view that forwards each scroll change to an optional listener and hands
 * two-finger gestures to an optional ScaleGestureDetector instead of scrolling. When a detector is
 * set, any event with exactly two pointers goes only to the detector, both at dispatch and in
 * onTouchEvent. Other events follow the normal HorizontalScrollView path.
 */
package com.lorbedor.presentation.ui.task.view.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollview extends HorizontalScrollView {

    private OnScrollChangeListener mOnScrollChangeListener;
    private ScaleGestureDetector mScaleGestureDetector;

    public MyHorizontalScrollview(Context context) {
        this(context, null);
    }

    public MyHorizontalScrollview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyHorizontalScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Receives the new and old horizontal and vertical scroll offsets after the position changes.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangeListener != null)
            mOnScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getPointerCount() == 2 && mScaleGestureDetector != null) {
            return mScaleGestureDetector.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Intercepting at dispatch keeps pinch events from reaching child views, and the detector's
     * result becomes the dispatch result.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getPointerCount() == 2 && mScaleGestureDetector != null) {
            return mScaleGestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface OnScrollChangeListener {

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public void setOnScrollChangedListener(OnScrollChangeListener onScrollChangeListener) {
        mOnScrollChangeListener = onScrollChangeListener;
    }

    /**
     * Passing null turns off the two-finger routing.
     */
    public void setScaleGestureDetector(ScaleGestureDetector detector) {
        mScaleGestureDetector = detector;
    }
}
