/*
 * A ScrollView that reports every scroll offset change to an optional listener and hands
 * two-finger touches to a ScaleGestureDetector supplied from outside, instead of scrolling. Both
 * dispatchTouchEvent and onTouchEvent apply the same test. A two-pointer event therefore returns
 * the detector's result and never reaches the children or the scroll logic. One or three pointers,
 * or no detector, fall through to normal ScrollView handling.
 */
package com.lorbedor.presentation.ui.task.view.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ScrollView;

public class MyVerticalScrollview extends ScrollView {

    public interface OnScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    /**
     * Stays null until setOnScrollChangedListener is called, which is why onScrollChanged checks
     * it.
     */
    private OnScrollChangeListener mOnScrollChangeListener;
    /**
     * Set from outside; while it is null, two-finger gestures scroll like any other touch.
     */
    private ScaleGestureDetector mScaleGestureDetector;

    public MyVerticalScrollview(Context context) {
        this(context, null);
    }

    public MyVerticalScrollview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyVerticalScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener gets the same new and old offsets that ScrollView received.
        if (mOnScrollChangeListener != null) {
            mOnScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * 重写onTouchEvent方法，双指操作时交给缩放手势检测处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getPointerCount() == 2 && mScaleGestureDetector != null)
            return mScaleGestureDetector.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }

    /**
     * touch事件全部从这里中
     * 只有当为双指操作
     * 执行检测是否为两指拖动
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning here skips super.dispatchTouchEvent entirely, so a two-pointer event is
        // consumed before any child or onTouchEvent sees it.
        if (ev.getPointerCount() == 2 && mScaleGestureDetector != null)
            return mScaleGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public void setOnScrollChangedListener(OnScrollChangeListener listener) {
        mOnScrollChangeListener = listener;
    }

    public void setScaleGestureDetector(ScaleGestureDetector detector) {
        this.mScaleGestureDetector = detector;
    }
}
