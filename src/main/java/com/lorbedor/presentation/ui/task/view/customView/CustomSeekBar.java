/*
 * Draws a ten-segment rounded progress bar with an optional draggable thumb, and reports the
 * number of selected segments (0 to 10) to a listener. init reads colours, sizes and the thumb
 * drawable from styled attributes. onMeasure fixes the height to the thumb height and derives the
 * segment width. onDraw paints grey segments, then fills the first select segments in one colour
 * chosen from their count, then draws the thumb at roundLeft. When editing is enabled, a drag
 * moves roundLeft freely and updates select, and release snaps roundLeft back to a segment
 * boundary through getRoundLeft.
 */
package com.lorbedor.presentation.ui.task.view.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.lorbedor.R;

public class CustomSeekBar extends View {

    /**
     * Optional; every call site checks it for null.
     */
    private CustomSeekBar.onProgressChangeListener mOnProgressChangeListener;

    private float mLastX;

    /**
     * X of the last accepted move; it is reset after each accepted move, so each step adds only
     * the newest delta to roundLeft.
     */
    private float mStartX;

    private float mDistX;

    private float mProgressPadding;

    private int mDefaultBgColor;

    private int mProgressGradle1Color;

    private int mProgressGradle2Color;

    private int mProgressGradle3Color;

    private Paint mRadiusPaint;

    private Paint mSeekBarPaint;

    private Context mContext;

    private Bitmap seekbar;

    private Drawable mSeekBtnDrawable;

    private float mSeekBtnWidth;

    private float mSeekBtnHeight;

    private float mProgressHeight;

    /**
     * Left edge of the thumb in view pixels; dragging keeps it between 0 and the measured width
     * minus the thumb width.
     */
    private float roundLeft = 0;

    /**
     * Number of filled segments; lastSelect holds the value last reported, so onProgressChange
     * fires only when it changes.
     */
    private int select;

    private int lastSelect;

    private float mHalfSeekBtnWidth;

    private float mHalfProgressHeight;

    private float mHalfSeekBtnHeight;

    /**
     * Width of one segment, set in onMeasure; it stays zero until the first measure.
     */
    private float mKeduWidth;

    private boolean mIsDraging;

    private boolean mCanEdit;

    /**
     * Top and bottom of the bar strip, which centre it vertically in a view whose height equals
     * the thumb height.
     */
    private int centerTop;

    private int centerBottom;

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;
        // Attributes are read by index within MySeekBar: 0 is the editable flag, 1 to 4 the
        // colours, 5 and 6 the bar height and gap, 7 the thumb drawable, and 8 and 9 its height
        // and width.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MySeekBar);
        mDefaultBgColor = typedArray.getColor(1, getResources().getColor(R.color.gray_link_bg));
        mProgressGradle1Color = typedArray.getColor(2, getResources().getColor(R.color.red_progress));
        mProgressGradle2Color = typedArray.getColor(3, getResources().getColor(R.color.yellow_progress));
        mProgressGradle3Color = typedArray.getColor(4, getResources().getColor(R.color.green_progress));
        mSeekBtnDrawable = typedArray.getDrawable(7);
        // Dimension fallbacks are raw pixels, not dp.
        mSeekBtnWidth = typedArray.getDimension(9, 56);
        mSeekBtnHeight = typedArray.getDimension(8, 56);
        mProgressPadding = typedArray.getDimension(6, 2);
        mProgressHeight = typedArray.getDimension(5, 12);
        mCanEdit = typedArray.getBoolean(0, false);
        // A non-editable bar is not clickable.
        setClickable(mCanEdit);
        mHalfSeekBtnWidth = mSeekBtnWidth / 2;
        mHalfSeekBtnHeight = mSeekBtnHeight / 2;
        mHalfProgressHeight = mProgressHeight / 2;

        mRadiusPaint = new Paint();
        mRadiusPaint.setAntiAlias(true);
        mRadiusPaint.setColor(mDefaultBgColor);

        // For example, thumb height 56 and bar height 12 give centerTop 22 and centerBottom 34.
        centerTop = (int) ((mSeekBtnHeight - mProgressHeight)/2);
        centerBottom = (int) (centerTop + mProgressHeight);

        // With no thumb drawable this is null and no BitmapShader is built from it,
        // so an editable bar needs the drawable.
        seekbar = drawableToBitmap(mSeekBtnDrawable);
        mSeekBarPaint = new Paint();
        mSeekBarPaint.setAntiAlias(true);
        if (seekbar != null)
            mSeekBarPaint.setShader(new BitmapShader(seekbar, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Height ignores heightMeasureSpec and is always the thumb height, even when the thumb is
        // hidden.
        setMeasuredDimension(widthSize, (int) mSeekBtnHeight);
        // ten segments separated by nine paddings
        mKeduWidth = (widthSize - (mCanEdit ? mSeekBtnWidth : 0) - 9 * mProgressPadding) / 10;
    }

    public void setCanEdit(boolean canEdit) {
        mCanEdit = canEdit;
        setClickable(canEdit);
        invalidate();
    }

    /**
     * Values above 10 are ignored; lastSelect is updated here without notifying the listener, so a
     * programmatic change is silent.
     */
    public void setSelect(int select) {
        if (select > 10) {
            return;
        }
        this.select = select;
        lastSelect = select;
        // Moves the thumb to match the new value.
        getRoundLeft();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Shifts the bar by half a thumb width to match the space reserved in onMeasure.
        float start = mCanEdit ? mHalfSeekBtnWidth : 0;

        // The first pass paints all ten segments in the background colour; segment i starts at
        // start + i * (segment width + gap).
        for (int i = 0; i < 10; i++) {

            mRadiusPaint.setColor(mDefaultBgColor);
            // The first segment gets a left half-disc whose diameter is the bar height, and the
            // rectangle starts at the disc's centre so the two overlap into a rounded cap.
            if (i == 0) {
                canvas.drawArc(new RectF(start, centerTop, mProgressHeight + start, centerBottom), 90, 180, true, mRadiusPaint);
                canvas.drawRect( start + mHalfProgressHeight, centerTop, start + mKeduWidth + (mProgressPadding + mKeduWidth) * i, centerBottom, mRadiusPaint);
            } else if (i == 9) {
                // The last segment's rectangle stops half a bar height short of its end, and a
                // right half-disc, swept backwards from 90 degrees, closes it with a rounded cap.
                canvas.drawRect(start + (mKeduWidth + mProgressPadding) * i, centerTop, start + (mKeduWidth + mProgressPadding) * i + mKeduWidth - mHalfProgressHeight, centerBottom, mRadiusPaint);

                RectF rectF = new RectF(start + (mKeduWidth + mProgressPadding) * i + mKeduWidth - mHalfProgressHeight - mHalfProgressHeight
                        , centerTop
                        , start + (mKeduWidth + mProgressPadding) * i + mKeduWidth - mHalfProgressHeight - mHalfProgressHeight + mProgressHeight
                        , centerBottom);
                canvas.drawArc(rectF, 90, -180, true, mRadiusPaint);

            } else {
                canvas.drawRect(start + (mKeduWidth + mProgressPadding) * i, centerTop, start + (mKeduWidth + mProgressPadding) * i + mKeduWidth, centerBottom, mRadiusPaint);
            }
        }

        // The second pass repaints the first select segments over the background using the same
        // geometry.
        for (int i = 0; i < select; i++) {

            // Every filled segment gets one colour, chosen from the total: below 5 the first
            // colour, 5 to 7 the second, 8 and up the third; e.g. select 6 fills six segments with
            // the second colour.
            if (select < 5) mRadiusPaint.setColor(mProgressGradle1Color);
            else if (select < 8) mRadiusPaint.setColor(mProgressGradle2Color);
            else mRadiusPaint.setColor(mProgressGradle3Color);

            if (i == 0) {
                canvas.drawArc(new RectF(start, centerTop, mProgressHeight + start, centerBottom), 90, 180, true, mRadiusPaint);
                canvas.drawRect( start + mHalfProgressHeight, centerTop, start + mKeduWidth + (mProgressPadding + mKeduWidth) * i, centerBottom, mRadiusPaint);
            } else if (i == 9) {
                canvas.drawRect( start + (mKeduWidth + mProgressPadding) * i, centerTop, start + (mKeduWidth + mProgressPadding) * i + mKeduWidth - mHalfProgressHeight, centerBottom, mRadiusPaint);

                RectF rectF = new RectF(start + (mKeduWidth + mProgressPadding) * i + mKeduWidth - mHalfProgressHeight - mHalfProgressHeight
                        , centerTop
                        , start + (mKeduWidth + mProgressPadding) * i + mKeduWidth - mHalfProgressHeight - mHalfProgressHeight + mProgressHeight
                        , centerBottom);
                canvas.drawArc(rectF, 90, -180, true, mRadiusPaint);

            } else {
                canvas.drawRect( start + (mKeduWidth + mProgressPadding) * i, centerTop, start + (mKeduWidth + mProgressPadding) * i + mKeduWidth, centerBottom, mRadiusPaint);
            }

        }

        if (mCanEdit) {
            // The canvas is translated instead of offsetting the rectangle, so the bitmap shader,
            // which works in local coordinates, stays aligned with the thumb.
            canvas.translate(roundLeft, 0);
            RectF rect = new RectF(0, 0, mSeekBtnWidth, mSeekBtnHeight);
            canvas.drawRect(rect, mSeekBarPaint);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A non-editable bar skips this handling and goes straight to View's default handling.
        if (mCanEdit) {
            int x = (int) event.getX();
            if (x < 0) x = 0;
            if (x > getMeasuredWidth()) x = getMeasuredWidth();

            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    mLastX = mStartX = event.getX();
                    mIsDraging = false;
                    // A tap jumps straight to the segment under the finger and snaps the thumb
                    // there.
                    setSelectByLeft(mLastX);
                    ViewParent pager = this.getParent();
                    // Stops a scrolling parent from taking over the gesture while the thumb is
                    // held; ACTION_UP releases this.
                    pager.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    mLastX = event.getX();
                    mDistX = mLastX - mStartX;

                    // A move of 5 pixels or less since the last accepted move is ignored.
                    if (Math.abs(mDistX) > 5) {
                        mIsDraging = true;
                        roundLeft += mDistX;
                        if (roundLeft <= 0) roundLeft = 0;
                        // With width 1000 and thumb 56, roundLeft stops at 944, the same value
                        // getRoundLeft gives for select 10.
                        if (roundLeft > getMeasuredWidth() - mSeekBtnWidth) roundLeft = getMeasuredWidth() - mSeekBtnWidth;
                        float moveLeft = roundLeft + mHalfSeekBtnWidth;
                        mStartX = event.getX();
                        // Picks select from the thumb centre without snapping, so the thumb keeps
                        // following the finger.
                        setMoveLeft(moveLeft);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    mIsDraging = false;
                    // On release the thumb snaps to the segment under its centre, then the final
                    // value is reported.
                    setSelectByLeft(roundLeft + mHalfSeekBtnWidth);
                    if (mOnProgressChangeListener != null)
                        mOnProgressChangeListener.onDragEnd(select);
                    ViewParent pp = this.getParent();
                    pp.requestDisallowInterceptTouchEvent(false);
                    break;

            }
            invalidate();
        }
        // The return value comes from View's default handling, which consumes the event when the
        // view is clickable.
        return super.onTouchEvent(event);
    }

    /**
     * Maps a thumb-centre X to select: within half a segment of the left end gives 0, within half
     * a segment of the right end gives 10, and otherwise X is divided by segment width plus 2 and
     * truncated. It notifies only when the value differs from lastSelect.
     */
    private void setMoveLeft(float x) {
        if (x < mHalfSeekBtnWidth + mKeduWidth / 2) select = 0;
        else if (x > getMeasuredWidth() - mHalfSeekBtnWidth - mKeduWidth / 2)
            select = 10;
        else select = (int) (x / (mKeduWidth + 2));

        invalidate();
        if (mOnProgressChangeListener != null)
            if (select != lastSelect)
                mOnProgressChangeListener.onProgressChange(select);
        lastSelect = select;
    }

    /**
     * Uses the same mapping as setMoveLeft, but also snaps roundLeft to the chosen segment.
     */
    private void setSelectByLeft(float x) {
        if (x < mHalfSeekBtnWidth + mKeduWidth / 2) select = 0;
        else if (x > getMeasuredWidth() - mHalfSeekBtnWidth - mKeduWidth / 2)
            select = 10;
        else select = (int) (x / (mKeduWidth + 2));

        getRoundLeft();

        invalidate();
        if (mOnProgressChangeListener != null)
            if (select != lastSelect)
                mOnProgressChangeListener.onProgressChange(select);
        lastSelect = select;
    }

    /**
     * Renders the drawable at thumb size into an ARGB bitmap that serves as the thumb shader;
     * returns null when there is no drawable.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {

        if (drawable == null) return null;

        Bitmap bitmap = Bitmap.createBitmap(
                (int) mSeekBtnWidth,
                (int) mSeekBtnHeight,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, (int) mSeekBtnWidth, (int) mSeekBtnHeight);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Sets roundLeft from select: 0 at the left end, ten segments plus nine gaps at 10, and
     * otherwise a value that puts the thumb centre mid-gap after the last filled segment; e.g.
     * segment 92.6, gap 2 and select 3 give 94.6 * 3 - 1 = 282.8.
     */
    private void getRoundLeft() {
        if (select == 0)
            roundLeft = 0;
        else if (select == 10)
            roundLeft = mKeduWidth * 10 + mProgressPadding * 9;
        else
            roundLeft = (mKeduWidth + mProgressPadding) * select - mProgressPadding / 2;
    }

    /**
     * onProgressChange fires whenever the value changes during touch; onDragEnd fires on every
     * release with the final value.
     */
    public interface onProgressChangeListener {

        void onProgressChange(int progress);

        void onDragEnd(int progress);
    }

    public void setOnProgressChangeListener(CustomSeekBar.onProgressChangeListener onProgressChangeListener) {
        mOnProgressChangeListener = onProgressChangeListener;
    }
}
