/*
 * An image view that reports horizontal drags to a listener as incremental raw-screen x deltas and
 * signals the end of a drag on up or cancel. It returns true for every touch event and never calls
 * the superclass handler, so it receives the whole gesture and the standard click handling does
 * not run.
 */
package com.lorbedor.presentation.ui.task.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class MyDragImageview extends AppCompatImageView {

    public MyDragImageview(Context context) {
        this(context, null);
    }

    public MyDragImageview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyDragImageview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private float mLastX;
    /**
     * Despite its name, after the first move this holds the x of the previous event, not the
     * gesture's start.
     */
    private float mStartX;
    private MyDragImageview.OnImageviewDragListener mOnImageviewDragListener;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mLastX = event.getRawX();
                mStartX = mLastX;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                mLastX = event.getRawX();
                if (mOnImageviewDragListener != null) {
                    // The delta is measured from the previous event, not from the down point. Down
                    // at 100, moves to 110 then 105 give +10 then -5, and the deltas sum to the
                    // total displacement.
                    mOnImageviewDragListener.onDraging(mLastX - mStartX);
                }
                // Resets the baseline so the next move reports only its own step.
                mStartX = event.getRawX();
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (mOnImageviewDragListener != null) {
                    mOnImageviewDragListener.onDragEnd();
                }
                break;
            }
        }
        // Consuming ACTION_DOWN is what keeps the later move, up and cancel events coming to this
        // view.
        return true;
    }

    public void setOnImageviewDragListener(OnImageviewDragListener onImageviewDragListener) {
        mOnImageviewDragListener = onImageviewDragListener;
    }

    public interface OnImageviewDragListener {
        void onDraging(float deltaX);
        void onDragEnd();
    }
}
