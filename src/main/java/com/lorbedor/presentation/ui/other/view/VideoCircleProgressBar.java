/*
 * Draws a circular progress ring: a full background circle, plus an arc that sweeps clockwise from
 * the top in proportion to the current progress. The maximum progress is derived once, in the
 * constructor, from the max record time attribute. Callers push values through setProgress, which
 * triggers a redraw. When progress equals the maximum exactly, onDraw calls the end listener
 * instead of drawing an arc.
 */
package com.lorbedor.presentation.ui.other.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class VideoCircleProgressBar extends View {
    /**
     * Width and height are read again on every onDraw, so a resize needs no extra handling.
     */
    private int mWidth;
    private int mHeight;

    private int mCurrentProgressColor;
    /**
     * Despite its name, this holds a color: the background ring color, read from styleable index
     * 1.
     */
    private int mDefaultProgress;
    private float mProgressWidth;
    private int mCurrentProgress;
    private Paint mBgPaint;
    private Paint mProgressPaint;
    private int mMaxRecordeTime;
    private int mMaxProgress;
    private OnProgressEndListener mOnProgressEndListener;

    public VideoCircleProgressBar(Context context) {
        this(context, null);
    }

    public VideoCircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoCircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.VideoCircleProgressBar);
        // styleable indices: 0 current progress color, 1 default progress color, 2 max record time
        mMaxRecordeTime = tArray.getInt(2, 20);
        mDefaultProgress = tArray.getColor(1, ResUtil.getColorRes(R.color.video_progress_bg));
        mCurrentProgressColor = tArray.getColor(0, ResUtil.getColorRes(R.color.blue_lorbedor));
        tArray.recycle();
        // Integer arithmetic: the default time of 20 gives 20 * 1000 / 100 = 200, so each progress
        // unit is 1/200 of the ring.
        mMaxProgress = mMaxRecordeTime * 1000 / 100;
        init();
    }


    private void init() {
        // Both paints use the same 4dp stroke, so the arc exactly covers the background ring
        // beneath it.
        mProgressWidth = DisplayUtil.dp2Px(4f);
        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
        mBgPaint.setStrokeWidth(mProgressWidth);
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setColor(mDefaultProgress);

        mProgressPaint = new Paint();
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStrokeWidth(mProgressWidth);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setColor(mCurrentProgressColor);
    }

    public void setProgress(int Progress) {
        mCurrentProgress = Progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mWidth = getWidth();
        mHeight = getHeight();
        //画整个背景
        canvas.drawCircle(mWidth / 2, mHeight / 2, mWidth / 2 - mProgressWidth / 2, mBgPaint);
        //画进度
        RectF rectF = new RectF(0 + mProgressWidth / 2, 0 + mProgressWidth / 2, mWidth - mProgressWidth / 2, mHeight - mProgressWidth / 2);
        //无进度不画
        if (mCurrentProgress > 0 && mCurrentProgress < mMaxProgress) {
            // The color is restored here because the zero branch below leaves the paint
            // transparent.
            mProgressPaint.setColor(mCurrentProgressColor);
            // Start angle -90 is the top. For example, progress 50 of 200 gives 50f / 200 * 360 =
            // 90 degrees, ending at three o'clock. The float cast stops integer division from
            // making the sweep 0.
            canvas.drawArc(rectF, -90, (float) mCurrentProgress / mMaxProgress * 360, false, mProgressPaint);
        } else if (mCurrentProgress == 0) {
            // At zero, a full transparent ring is drawn, so only the background circle shows.
            mProgressPaint.setColor(Color.TRANSPARENT);
            canvas.drawArc(rectF, -90, 360, false, mProgressPaint);
        } else if (mCurrentProgress == mMaxProgress) {//录制结束
            if (mOnProgressEndListener != null) {
                mOnProgressEndListener.onProgressEndListener();
            }
        }
    }

    public int getMaxRecordeTime() {
        return mMaxRecordeTime;
    }

    public void setOnProgressEndListener(OnProgressEndListener onProgressEndListener) {
        mOnProgressEndListener = onProgressEndListener;
    }

    public interface OnProgressEndListener {
        void onProgressEndListener();
    }

}
