package com.lorbedor.presentation.ui.camera2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scanning line over the camera preview while a picture is taken for text recognition: a
 * line that moves from the top to the bottom of the view again and again.
 */
public class OCRLineView extends View {
    private static final long PERIOD_MS = 2000;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long mStartTime;

    public OCRLineView(Context context) {
        this(context, null);
    }

    public OCRLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#2196F3"));
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mStartTime = System.currentTimeMillis();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float fraction = ((System.currentTimeMillis() - mStartTime) % PERIOD_MS) / (float) PERIOD_MS;
        float y = getHeight() * fraction;
        canvas.drawLine(0, y, getWidth(), y, mPaint);
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
