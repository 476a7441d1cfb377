/*
 * Draws a drag handle: a thin gray line down the view's left edge, interrupted by a 48dp-tall
 * white tab with rounded right corners and two grip lines, all centred vertically. Horizontal
 * touch movement is reported to a listener as per-event deltas in screen pixels. An end callback
 * follows when the finger lifts or the gesture is cancelled. The view itself neither moves nor
 * clamps anything.
 */
package com.lorbedor.presentation.ui.task.view.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class ChartMemberDragView extends View {

    private Paint mPaint;
    private int mDragBtnHeight;
    private int mDragBtnWidth;
    private int mRadius;
    /**
     * Raw x of the previous event; each move reports the gap from it and then replaces it.
     */
    private float mStartX;
    private float mLastX;
    private OnImageviewDragListener mOnImageviewDragListener;

    public ChartMemberDragView(Context context) {
        this(context, null);
    }

    public ChartMemberDragView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartMemberDragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void init() {
        mDragBtnHeight = DisplayUtil.dp2Px(48);
        mDragBtnWidth = DisplayUtil.dp2Px(16);
        mRadius = DisplayUtil.dp2Px(4);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(ResUtil.getColorRes(R.color.text_gray));
        mPaint.setStrokeWidth(1);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stroke width and style are reset each frame because the previous frame ended with 2px
        // and FILL; the colour needs no reset because the last step of onDraw sets it back to
        // gray.
        mPaint.setStrokeWidth(1);
        mPaint.setStyle(Paint.Style.STROKE);
        // The tab spans (height - 48dp) / 2 to (height + 48dp) / 2 in integer pixels, e.g. 600px
        // tall at density 3 gives 228 to 372; the edge line is drawn only above and below that
        // span.
        canvas.drawLine(0, 0, 0, (getMeasuredHeight() - mDragBtnHeight) / 2, mPaint);
        canvas.drawLine(0, (getMeasuredHeight() + mDragBtnHeight) / 2, 0, getMeasuredHeight(), mPaint);
        canvas.drawLine(0, (getMeasuredHeight() - mDragBtnHeight) / 2, getWidth() - mRadius, (getMeasuredHeight() - mDragBtnHeight) / 2, mPaint);
        canvas.drawLine(0, (getMeasuredHeight() + mDragBtnHeight) / 2, getWidth() - mRadius, (getMeasuredHeight() + mDragBtnHeight) / 2, mPaint);
        canvas.drawLine(getWidth(), (getMeasuredHeight() - mDragBtnHeight) / 2 + mRadius, getWidth(), (getMeasuredHeight() + mDragBtnHeight) / 2 - mRadius, mPaint);
        //topRight
        RectF rectF = new RectF(getWidth() - mRadius * 2, (getMeasuredHeight() - mDragBtnHeight) / 2,
                getWidth(), (getMeasuredHeight() - mDragBtnHeight) / 2 + mRadius * 2);
        canvas.drawArc(rectF, 270, 90, false, mPaint);
        //bottomRight
        RectF rectF1 = new RectF(getWidth() - mRadius * 2, (getMeasuredHeight() + mDragBtnHeight) / 2 - mRadius * 2,
                getWidth(), (getMeasuredHeight() + mDragBtnHeight) / 2);
        canvas.drawArc(rectF1, 0, 90, false, mPaint);


        // The white fill covers the tab's interior as a rectangle up to the corner radius, a strip
        // between the corners and two pie wedges inset 1px from the outline arcs.
        mPaint.setColor(ResUtil.getColorRes(R.color.white));
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, (getMeasuredHeight() - mDragBtnHeight) / 2, getWidth() - mRadius, (getMeasuredHeight() + mDragBtnHeight) / 2, mPaint);
        canvas.drawRect(getWidth() - mRadius, (getMeasuredHeight() - mDragBtnHeight) / 2 + mRadius, getWidth() - 1,
                (getMeasuredHeight() + mDragBtnHeight) / 2 - mRadius, mPaint);

        RectF rectRF1 = new RectF(getWidth() - mRadius * 2 + 1, (getMeasuredHeight() - mDragBtnHeight) / 2 + 1,
                getWidth() - 1, (getMeasuredHeight() - mDragBtnHeight) / 2 + mRadius * 2 - 1);
        RectF rectRF2 = new RectF(getWidth() - mRadius * 2 + 1, (getMeasuredHeight() + mDragBtnHeight) / 2 - mRadius * 2 + 1,
                getWidth() - 1, (getMeasuredHeight() + mDragBtnHeight) / 2 - 1);
        canvas.drawArc(rectRF1, 270, 90, true, mPaint);
        canvas.drawArc(rectRF2, 0, 90, true, mPaint);

        mPaint.setColor(ResUtil.getColorRes(R.color.text_gray));
        mPaint.setStrokeWidth(2);
        canvas.drawLine(getMeasuredWidth() / 2 - 8, getMeasuredHeight() / 2 - 16, getMeasuredWidth() / 2 - 8, getMeasuredHeight() / 2 + 16, mPaint);
        canvas.drawLine(getMeasuredWidth() / 2 + 8, getMeasuredHeight() / 2 - 16, getMeasuredWidth() / 2 + 8, getMeasuredHeight() / 2 + 16, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen x keeps the deltas correct even if the listener moves this view
                // during the drag.
                mLastX = event.getRawX();
                mStartX = event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                mLastX = event.getRawX();
                if (mOnImageviewDragListener != null) {
                    // Reports only the step since the previous event, e.g. down at 100, then moves
                    // to 112 and 105, gives 12 then -7; the listener must sum the steps to get a
                    // total.
                    mOnImageviewDragListener.onDraging(mLastX - mStartX);
                }
                mStartX = event.getRawX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mOnImageviewDragListener != null) {
                    mOnImageviewDragListener.onDragEnd();
                }
                break;
        }
        // Always consumes the event, so the view keeps receiving MOVE and UP events for the
        // gesture after DOWN.
        return true;
    }

    public void setOnImageviewDragListener(OnImageviewDragListener onImageviewDragListener) {
        mOnImageviewDragListener = onImageviewDragListener;
    }

    /**
     * onDraging receives per-event deltas; onDragEnd follows UP or CANCEL and carries no final
     * delta.
     */
    public interface OnImageviewDragListener {
        void onDraging(float distanceX);

        void onDragEnd();
    }
}
