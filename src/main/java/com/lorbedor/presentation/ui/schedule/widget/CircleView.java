/*
 * A view that draws one filled, anti-aliased circle, red by default, whose colour can be set from
 * a colour resource or a colour value. Each setter writes to the paint and calls invalidate so the
 * next draw uses the new colour.
 */
package com.lorbedor.presentation.ui.schedule.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

public class CircleView extends View {
    private int mColor = Color.RED;

    private Paint mPaint;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setColor(mColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle is centred, and its radius is half the width, so a view taller than it is
        // wide leaves space above and below. Integer division means a width of 25 gives a centre x
        // and radius of 12.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, mPaint);
    }

    public void setCircleColorRes(@ColorRes int colorRes) {
        // Only the paint changes; mColor keeps its starting value.
        mPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void setCircleColor(int mColor) {
        mPaint.setColor(mColor);
        invalidate();
    }
}
