/*
 * Horizontal slider with six levels, 0 to 5, drawn as a rounded track, a filled part up to the
 * thumb and a round thumb with a white centre. refreshLeftByProgress turns a level into a thumb
 * offset using one fifth of the width per step, and setSelectByLeft or setMoveLeft turn a touch x
 * back into a level by picking the nearest tick. A press jumps to a level, a drag moves the thumb
 * freely while updating the level, and release snaps the thumb onto its level. The listener hears
 * only touch-driven level changes; setProgress changes the level silently.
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
import com.dalteza.utils.DisplayUtil;

public class TaskSelectBarView extends View {
    /** 滑块的左边距 */
    private int mBtnMarLeft;

    private Paint mPaint;
    /**
     * Thumb diameter and the view's fixed height, 20dp.
     */
    private int mSeekBtnHeight;
    private int mProgressHeight;
    private int mTop;
    private int mBottom;
    private int mRadius;

    /** view的上下文 */
    private final Context mContext;
    /**
     * Current level, 0 to 5.
     */
    private int mProgress = 0;

    private float mLastX;
    private float mDistX;
    /**
     * x of the previous touch event while dragging; each MOVE shifts the thumb by the difference
     * from it.
     */
    private float mStartX;
    /**
     * Width of one step, a fifth of the width; e.g. 500px wide gives 100.
     */
    private int mKeDu;

    /**
     * Last level set or reported; the listener is called only when a new level differs from it.
     */
    private int lastSelect;

    public TaskSelectBarView(Context context) {
        this(context, null);
    }

    public TaskSelectBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskSelectBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    /** 初始化view */
    private void initView() {
        mSeekBtnHeight = DisplayUtil.dp2Px(mContext, 20);
        mProgressHeight = DisplayUtil.dp2Px(mContext, 4);
        mRadius = DisplayUtil.dp2Px(mContext, 2);
        // Centres the 4dp track in the 20dp height: top at 8dp, bottom at 12dp.
        mTop = (mSeekBtnHeight - mProgressHeight) / 2;
        mBottom = (mSeekBtnHeight + mProgressHeight) / 2;
        mPaint = new Paint();
        mPaint.setColor(getResources().getColor(R.color.gray));
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measureSpecWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Height is always the thumb diameter, whatever the parent asks.
        setMeasuredDimension(measureSpecWidth, mSeekBtnHeight);

        //分成5段刻度
        if (measureSpecWidth == 0) {
            // With no width given, falls back to the screen width less 16dp on each side.
            mKeDu = (DisplayUtil.getScreenWidthPixel(mContext) - DisplayUtil.dp2Px(mContext, 16) * 2) / 5;
        } else {
            mKeDu = measureSpecWidth / 5;
        }
        // Re-places the thumb now that the step is known; a setProgress before measuring worked
        // with a zero step.
        refreshLeftByProgress();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //底
        super.onDraw(canvas);
        mPaint.setColor(getResources().getColor(R.color.gray));
        RectF backRectf = new RectF(0, mTop, getWidth(), mBottom);
        canvas.drawRoundRect(backRectf, mRadius, mRadius, mPaint);

        //进度条
        mPaint.setColor(getResources().getColor(R.color.blue_lorbedor_sky));
        // The filled part runs from the left edge to the thumb's left side.
        RectF progressRectf = new RectF(0, mTop, mBtnMarLeft, mBottom);
        canvas.drawRoundRect(progressRectf, mRadius, mRadius, mPaint);

        //滑块圆
        mPaint.setColor(getResources().getColor(R.color.blue_lorbedor_sky));
        RectF btnRect = new RectF(mBtnMarLeft, 0, mBtnMarLeft + mSeekBtnHeight, getHeight());
        canvas.drawOval(btnRect, mPaint);

        //中白点
        mPaint.setColor(getResources().getColor(R.color.white));
        // White dot inset by a quarter of the thumb size on each side, so half its diameter.
        RectF btnRectWhite = new RectF(mBtnMarLeft + mSeekBtnHeight / 4, mSeekBtnHeight / 4, mBtnMarLeft + mSeekBtnHeight / 4 * 3, getHeight() - mSeekBtnHeight / 4);
        canvas.drawOval(btnRectWhite, mPaint);
    }

    /**
     * @param level 当前等级
     */
    public void setProgress(int level) {

        // Levels above 5 are ignored; lastSelect is synced and no listener is called.
        if (level > 5) {
            return;
        }

        mProgress = level;
        lastSelect = mProgress;
        refreshLeftByProgress();
    }

    /**
     * 设置偏移多少
     */
    private void refreshLeftByProgress() {
        // The end levels are pinned inside the view, and middle levels centre the thumb on their
        // tick: with a 100px step and a 60px thumb, level 2 gives left 170 and centre 200.
        if (mProgress == 0) {
            mBtnMarLeft = 0;
        } else if (mProgress == 5) {
            mBtnMarLeft = getMeasuredWidth() - mSeekBtnHeight;
        } else {
            mBtnMarLeft = mProgress * mKeDu - mSeekBtnHeight / 2;
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float curLeft = (int) event.getX();
        if (curLeft < 0) {
            curLeft = 0;
        } else if (curLeft > getMeasuredWidth()) {
            curLeft = getMeasuredWidth();
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // On release the thumb centre is snapped to its level and the parent may intercept
                // again.
                setSelectByLeft(mBtnMarLeft + mSeekBtnHeight / 2);
                getParent().requestDisallowInterceptTouchEvent(false);
                break;

            case MotionEvent.ACTION_DOWN:
                // A press jumps straight to the nearest level and stops the parent from
                // intercepting, so a scrolling container does not take the drag.
                mLastX = event.getX();
                mStartX = mLastX;
                setSelectByLeft(mLastX);
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:
                mLastX = event.getX();// 获得当前坐标
                mDistX = mLastX - mStartX; //偏移坐标
                // Moves by the change since the last event, then clamps so the thumb stays inside
                // the view.
                mBtnMarLeft += mDistX; //按照当前再次偏移一下

                if (mBtnMarLeft <= 0) {
                    mBtnMarLeft = 0;
                }
                if (mBtnMarLeft > getMeasuredWidth() - mSeekBtnHeight) {
                    mBtnMarLeft = getMeasuredWidth() - mSeekBtnHeight;
                }

                //计算到origin
                float origin = mBtnMarLeft + mSeekBtnHeight / 2;
                // The next MOVE measures from here.
                mStartX = event.getX();// 重新得到当前坐标
                setMoveLeft(origin);
                break;
        }
        invalidate();
        // Consumes every event so MOVE and UP keep arriving.
        return true;
    }

    /**
     * 根据拖动中的位置更新进度
     */
    private void setMoveLeft(float moveLeft) {
        // Same mapping as setSelectByLeft, but the thumb stays where the finger put it instead of
        // snapping.
        if (moveLeft < getWidth() / 10) {
            mProgress = 0;
        } else if (moveLeft > getWidth() - getWidth() / 10) {
            mProgress = 5;
        } else {
            mProgress = (int) ((moveLeft - getWidth() / 10) / (getWidth() / 5)) + 1;
        }

        invalidate();
        if (mOnProgressChangeListener != null) {
            if (mProgress != lastSelect) {
                mOnProgressChangeListener.onProgressChange(mProgress);
            }
        }
        lastSelect = mProgress;
    }

    /**
     * 根据手指的位置确定进度
     */
    private void setSelectByLeft(float curLeft) {
        // Boundaries sit midway between ticks, so the nearest tick wins: width 500 puts them at
        // 50, 150 and so on up to 450; x 120 gives (120 - 50) / 100 = 0, plus 1 is level 1, and x
        // 460 gives 5.
        if (curLeft < getWidth() / 10) {
            mProgress = 0;
        } else if (curLeft > getWidth() - getWidth() / 10) {
            mProgress = 5;
        } else {
            mProgress = (int) ((curLeft - getWidth() / 10) / (getWidth() / 5)) + 1;
        }

        refreshLeftByProgress();
        invalidate();
        if (mOnProgressChangeListener != null) {
            if (mProgress != lastSelect) {
                mOnProgressChangeListener.onProgressChange(mProgress);
            }
        }
        lastSelect = mProgress;
    }

    private onProgressChangeListener mOnProgressChangeListener;

    public void setOnProgressChangeListener(onProgressChangeListener onProgressChangeListener) {
        this.mOnProgressChangeListener = onProgressChangeListener;
    }

    /** 进度改变监听 */
    public interface onProgressChangeListener {
        /**
         * Receives the new level, 0 to 5, after a touch changes it.
         */
        void onProgressChange(int progress);

        void onDragEnd(int select);
    }
}
