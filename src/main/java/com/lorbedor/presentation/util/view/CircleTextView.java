/*
 * Draws a stroked circle and a filled circle behind a TextView's content, centred in the view.
 * Colours come from the strokeColor and solidColor attributes or from the setters, and the stroke
 * width defaults to 1 dp. The radius follows the view size until setRadius fixes it.
 */
package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorbedor.R;

public class CircleTextView extends androidx.appcompat.widget.AppCompatTextView {

    /**
     * Defaults used when the XML attributes are absent: a white ring and a transparent fill.
     */
    int strokeColor = Color.WHITE;
    int solidColor = Color.TRANSPARENT;
    Paint mPaint = new Paint();
    private float strokeWidth = 0;
    private int mRadius = 0;
    /**
     * Once true, draw keeps mRadius instead of recomputing it from the size.
     */
    private boolean mRadiusSet = false;

    public CircleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public CircleTextView(Context context) {
        this(context, null);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleTextView);
        strokeColor = a.getColor(R.styleable.CircleTextView_strokeColor, strokeColor);
        solidColor = a.getColor(R.styleable.CircleTextView_solidColor, solidColor);
        a.recycle();

        mPaint.setAntiAlias(true);
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        setStrokeWidth(1);
    }

    @Override
    public void draw(Canvas canvas) {
        // Both circles are painted before super.draw, so the view's background and text are drawn
        // over them.
        mPaint.setColor(strokeColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(strokeWidth);
        int mContentHeight = getHeight() - getPaddingBottom() - getPaddingTop();
        int mContentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Unless set through setRadius, the radius is computed on every draw from the current size;
        // it is half the larger content side minus 2 dp. For example, 40 px content at density 2
        // gives 20 - 4 = 16.
        mRadius = !mRadiusSet ? (int) (Math.max(mContentHeight, mContentWidth) / 2 - dp2px(2)) : mRadius;
        // The centre is the middle of the view on each axis.
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        canvas.drawCircle(cx, cy, mRadius, mPaint);

        mPaint.setColor(solidColor);
        mPaint.setStyle(Paint.Style.FILL);
        // The fill radius is mRadius minus the full stroke width, while the stroke is centred on
        // mRadius. With radius 16 and a 2 px stroke, the ring covers 15 to 17 and the fill reaches
        // 14.
        canvas.drawCircle(cx, cy, mRadius - strokeWidth, mPaint);
        super.draw(canvas);
    }


    public void setRadius(int radius) {
        // The argument is in dp and converted to pixels; no invalidate follows, so the new radius
        // shows at the next redraw.
        this.mRadius = DisplayUtil.dip2px(getContext(), radius);
        this.mRadiusSet = true;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = dp2px(strokeWidth);
    }

    private float dp2px(int strokeWidth) {
        return strokeWidth * getContext().getResources().getDisplayMetrics().density;
    }

    public void setStrokeColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        this.strokeColor = Color.parseColor(color);
    }

    public void setSolidColor(String color) {
        this.solidColor = Color.parseColor(color);
    }

    public void setSolidColor(int color) {
        this.solidColor = color;
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }
}
