/*
 * Draws a circular recording progress ring. A full background circle is stroked in one color, and
 * an arc in a second color sweeps clockwise from twelve o'clock in proportion to elapsed
 * milliseconds over the maximum. Progress advances inside onDraw: while started, each frame adds
 * the wall-clock time since the previous frame and calls invalidate, so the view keeps animating
 * itself. initTime of -1 means no reference time yet, so the next frame only records one.
 * setIsStart, setProgress and reset all change this shared state, and reaching the maximum calls
 * the end listener and returns the view to idle.
 */
package com.lorbedor.presentation.ui.camera2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

/**
 * 录制视频时的圆形进度条
 */
public class VideoCircleProgressBar2 extends View {

    private int mMaxRecordeTime; //秒
    private OnProgressEndListener mOnProgressEndListener;
    private Paint mBgPaint;
    private Paint mProgressPaint;
    /**
     * Holds the color of the background ring, not a progress value.
     */
    private int mDefaultProgress;
    private int mCurrentProgressColor;
    private int mWidth;
    private int mHeight;
    private float mProgressWidth;
    /**
     * Set to -1 when there is no reference time yet; otherwise it holds the time of the last frame
     * whose elapsed time was counted.
     */
    private long initTime = -1;//最开始的时间
    private long mCurrentProgress;//当前进度值
    private int mMaxProgress;//最大的播放进度
    private boolean isStart;

    public VideoCircleProgressBar2(Context context) {
        this(context, null);
    }

    public VideoCircleProgressBar2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoCircleProgressBar2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VideoCircleProgressBar);
        // 属性下标: 0 当前进度颜色, 1 默认进度颜色, 2 最大录制时长
        mMaxRecordeTime = typedArray.getInt(2, 20);
        mDefaultProgress = typedArray.getColor(1, ResUtil.getColorRes(R.color.video_progress_bg));
        mCurrentProgressColor = typedArray.getColor(0, ResUtil.getColorRes(R.color.blue_lorbedor));
        typedArray.recycle();
        // Progress is kept in milliseconds, so the default of 20 seconds gives a maximum of 20000.
        mMaxProgress = mMaxRecordeTime * 1000;
        init();
    }

    private void init() {
        // Both paints use the same stroke width so the arc lies exactly over the background ring.
        mProgressWidth = DisplayUtil.dp2Px(4);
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

    /**
     * The value is in milliseconds. While recording, the next frame adds the elapsed time on top
     * of it.
     */
    public void setProgress(int progress) {
        mCurrentProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mWidth = getWidth();
        mHeight = getHeight();

        // The radius comes from the width and is inset by half the stroke so the stroke stays
        // inside the view. For example, a width of 200 px and an 8 px stroke give a radius of 96,
        // with the outer edge at 100.
        canvas.drawCircle(mWidth / 2, mHeight / 2, mWidth / 2 - mProgressWidth / 2, mBgPaint);
        float arcLeft = 0 + mProgressWidth / 2;
        float arcTop = 0 + mProgressWidth / 2;
        float arcRight = mWidth - mProgressWidth / 2;
        float arcBottom = mHeight - mProgressWidth / 2;
        // The arc's bounds are inset by half the stroke on every side, so the arc matches the
        // circle drawn above.
        RectF rectF = new RectF(arcLeft, arcTop, arcRight, arcBottom);
        // This is the first frame after a start or reset. It only records the reference time,
        // draws nothing visible, and asks for another frame so counting begins on the next one.
        if (initTime == -1) {
            initTime = System.currentTimeMillis();//记录开始的时间
            // Color 0 is fully transparent ARGB, so this arc draws nothing.
            mProgressPaint.setColor(0);//一开始的时候需要设置颜色为透明
            canvas.drawArc(rectF, -90, 360, false, mProgressPaint);
            invalidate();
        } else { //开始记录了
            long thisTime = System.currentTimeMillis();//此刻时间
            // While recording is started, progress grows by the time since the last frame. initTime
            // is moved forward after each frame, so elapsed time is never counted twice. For example,
            // frames at 1000 ms and then 1016 ms add 16.
            if (isStart) {
                mCurrentProgress = mCurrentProgress + (thisTime - initTime);
            }
            // The sweep is the fraction of the maximum times 360, so 5000 of 20000 ms gives 90
            // degrees. A negative progress matches no branch and draws no arc.
            if (mCurrentProgress > 0 && mCurrentProgress < mMaxProgress) {
                mProgressPaint.setColor(mCurrentProgressColor);
                canvas.drawArc(rectF, -90, (float) mCurrentProgress / mMaxProgress * 360, false, mProgressPaint);
                // While paused, the arc stays still and no further frames are requested.
                if (isStart) {
                    initTime = System.currentTimeMillis();//记录开始的时间
                    invalidate();
                }
            } else if (mCurrentProgress == 0) { //进度为0的时候设置
                mProgressPaint.setColor(0);//一开始的时候需要设置颜色为透明
                canvas.drawArc(rectF, -90, 360, false, mProgressPaint);
            } else if (mCurrentProgress >= mMaxProgress) {
                if (mOnProgressEndListener != null) {
                    mOnProgressEndListener.onProgressEndListener();
                }
                initTime = -1;//复位
                isStart = false;
                mCurrentProgress = 0;
            }

        }
    }

    /**
     * A call with the current value is ignored. Starting clears initTime so a paused gap is never
     * counted. Stopping only clears the flag, which freezes progress at its value.
     */
    public void setIsStart(boolean start) {
        if (start == isStart) {
            return;
        }

        isStart = start;

        if (isStart) {
            initTime = -1;//复位
            invalidate();
        }
    }

    /**
     * Returns to idle with zero progress and redraws, so the arc disappears.
     */
    public void reset() {
        initTime = -1;
        isStart = false;
        mCurrentProgress = 0;
        invalidate();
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
