/*
 * Draws a horizontal row of overlapping colored dots, one per color in the list, each ringed by a
 * white outline. The view sizes itself to fit the dots, so changing the colors needs both a new
 * measure and a redraw. The dot radius and the overlap come from styled attributes and are
 * truncated to whole pixels.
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

import java.util.ArrayList;
import java.util.List;

public class TagLabel extends View {
    
    private Paint mOvalPaint;
    private Paint mCirclePaint;
    private List<Integer> mColorList = new ArrayList<>();
    
    private int mOvalRadius;
    private int mOverlapWidth;
    
    public TagLabel(Context context) {
        this(context, null);
    }
    
    public TagLabel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public TagLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagLabel);
        mOvalRadius = (int) (ta.getDimension(0, DisplayUtil.dp2Px(7)));
        mOverlapWidth = (int) (ta.getDimension(1, DisplayUtil.dp2Px(4)));
        ta.recycle();
        init();
    }
    
    private void init() {
        mOvalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeWidth(DisplayUtil.dp2Px(1));
        mCirclePaint.setColor(Color.WHITE);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no colors the view takes up no space.
        if (mColorList.size() == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        int length = mColorList.size();
        // Each dot after the first moves over by a diameter minus the overlap. With radius 14,
        // overlap 8 and three colors, the view is 84 - 16 = 68 px wide and 28 px high.
        int desiredWidth = mOvalRadius * length * 2 - (length - 1) * mOverlapWidth;
        int desiredHeight = mOvalRadius * 2;
        setMeasuredDimension(desiredWidth, desiredHeight);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        int centerX = getWidth() - mOvalRadius;
        int centerY = mOvalRadius;
        // The dots are drawn right to left starting from the last color, so each earlier color is
        // painted over the next and the first color ends up on top at the left. In the 68 px
        // example the centers fall at x 54, 34 and 14.
        for (int i = mColorList.size() - 1; i >= 0; i--) {
            mOvalPaint.setColor(mColorList.get(i));
            canvas.drawCircle(centerX, centerY, mOvalRadius, mOvalPaint);
            canvas.drawCircle(centerX, centerY, mOvalRadius, mCirclePaint);
            centerX -= mOvalRadius * 2 - mOverlapWidth;
        }
    }

    /**
     * Copies the given colors, re-measures because the width depends on how many there are, and
     * redraws because the colors may differ at the same width.
     */
    public void setColorList(List<Integer> list){
        mColorList.clear();
        mColorList.addAll(list);
        requestLayout();
        invalidate();
    }
}
