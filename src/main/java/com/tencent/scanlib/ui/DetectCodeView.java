package com.tencent.scanlib.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.scanlib.model.ScanResultWithDetect;

import java.util.ArrayList;
import java.util.List;

/**
 * 在预览上标出识别到的码, 点击标记选中该码
 */
public class DetectCodeView extends View {

    private static final float MARK_RADIUS_DP = 14f;

    private final List<ScanResultWithDetect> mResults = new ArrayList<>();

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final float mRadius;

    private DetectTouchListener mListener;

    public DetectCodeView(Context context) {
        super(context);
        mRadius = MARK_RADIUS_DP * context.getResources().getDisplayMetrics().density;
        mFillPaint.setColor(Color.parseColor("#FF1E88E5"));
        mStrokePaint.setColor(Color.WHITE);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(mRadius / 4);
    }

    public void setDetectTouchListener(DetectTouchListener listener) {
        mListener = listener;
    }

    /**
     * 显示这些码的标记; null 清除标记
     */
    public void setResultWithDetects(List<ScanResultWithDetect> results) {
        mResults.clear();
        if (results != null) {
            mResults.addAll(results);
        }
        invalidate();
    }

    public void reset() {
        setResultWithDetects(null);
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ScanResultWithDetect result : mResults) {
            Point center = result.getCenter();
            if (center != null) {
                canvas.drawCircle(center.x, center.y, mRadius, mFillPaint);
                canvas.drawCircle(center.x, center.y, mRadius, mStrokePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mResults.isEmpty()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (ScanResultWithDetect result : mResults) {
                Point center = result.getCenter();
                if (center != null && Math.hypot(event.getX() - center.x, event.getY() - center.y) <= mRadius * 2) {
                    if (mListener != null) {
                        mListener.onDetectTouch(result.getScanResult());
                    }
                    return true;
                }
            }
        }
        return true;
    }
}
