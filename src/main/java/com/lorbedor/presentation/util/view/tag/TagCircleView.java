/*
 * Draws a circle in the square formed by the view's width. It is a solid disc in the configured
 * color, or a thin gray outline when the color is 0. The color comes from the styled attributes
 * when the view is built, and setCircleColor can replace it later and redraw.
 */
package com.lorbedor.presentation.util.view.tag;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class TagCircleView extends View {
    
    private Paint mCirclePaint;
    private float mRadius;
    private int mCircleColor;
    private float mCircleStokeWidth;
    
    public TagCircleView(Context context) {
        this(context, null);
    }
    
    public TagCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public TagCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCircleColor = 0;
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagCircleView);
        // A color of 0 means there is no color, and onDraw then draws the gray outline instead of
        // a disc.
        mCircleColor = ta.getColor(0, 0);
        mCircleStokeWidth = DisplayUtil.dp2Px(1);
        ta.recycle();
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored. The view becomes a square as wide as the space it is
        // offered, and the radius is half that width.
        mRadius = wSize / 2f;
        setMeasuredDimension(wSize, wSize);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        if (mCircleColor != 0) {
            mCirclePaint.setStyle(Paint.Style.FILL);
            mCirclePaint.setColor(mCircleColor);
            canvas.drawCircle(mRadius, mRadius, mRadius, mCirclePaint);
        } else {
            mCirclePaint.setStyle(Paint.Style.STROKE);
            mCirclePaint.setColor(Color.GRAY);
            mCirclePaint.setStrokeWidth(mCircleStokeWidth);
            // The outline radius is pulled in by half the stroke width so the stroke stays inside
            // the view; a 40 px view with a 2 px stroke draws at radius 19 around (20, 20).
            canvas.drawCircle(mRadius, mRadius, mRadius - mCircleStokeWidth / 2f, mCirclePaint);
        }
    }
    
    public void setCircleColor(int circleColor) {
        mCircleColor = circleColor;
        invalidate();
    }
}
