/*
 * Draws a grey S-shaped cubic curve linking two points, in a view whose height is the vertical gap
 * between them. setStartEndPoint must be called before the first measure or draw, because
 * onMeasure and onDraw read both points. setParentView stores the two item views the line connects
 * in public fields, and getEntity returns the record passed with the points.
 */
package com.lorbedor.presentation.ui.worksheet.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class WorkSheetGradeLine extends View {
    private Paint mPaint;
    private Point mStartPoint;
    private Point mEndPoint;
    public WorkSheetGradeViewItemView mParentView;
    public WorkSheetGradeViewItemView mCurrentItemView;
    private WorksheetRecordListEntity mEntity;

    public WorkSheetGradeLine(Context context) {
        this(context, null);
    }

    public WorkSheetGradeLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkSheetGradeLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#9E9E9E"));
        mPaint.setStrokeWidth(DisplayUtil.dp2Px(1));
        mPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is fixed at 70 dp. Height is the absolute vertical gap, or 2 dp when both points
        // share the same Y, so a level line still gets room.
        setMeasuredDimension(DisplayUtil.dp2Px(70), Math.abs(mEndPoint.y - mStartPoint.y) == 0 ? DisplayUtil.dp2Px(2) : Math.abs(mEndPoint.y - mStartPoint.y));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (Math.abs(mEndPoint.y - mStartPoint.y) == 0) {
            // A level line is drawn 2 dp thick to match its 2 dp view height; sloped lines are
            // drawn 1 dp thick.
            mPaint.setStrokeWidth(DisplayUtil.dp2Px(2));
        } else {
            mPaint.setStrokeWidth(DisplayUtil.dp2Px(1));
        }
        Path path = new Path();
        // Coordinates are local to this view. A downward line starts at the top-left, and an
        // upward one starts at the bottom-left and ends at the top. Both control points sit at
        // half the horizontal distance, so the curve leaves and arrives horizontally. The halving
        // is integer division.
        if (mEndPoint.y - mStartPoint.y > 0) {
            path.moveTo(0,  0);
            path.cubicTo((mEndPoint.x - mStartPoint.x) / 2, 0, (mEndPoint.x - mStartPoint.x) / 2, mEndPoint.y - mStartPoint.y, (mEndPoint.x - mStartPoint.x), mEndPoint.y - mStartPoint.y);
        } else {
            // Example: start (0,100) and end (70,40) give dy = -60, so the path runs from (0,60)
            // with controls (35,60) and (35,0) to (70,0).
            path.moveTo(0,  Math.abs(mEndPoint.y - mStartPoint.y));
            path.cubicTo((mEndPoint.x - mStartPoint.x) / 2, Math.abs(mEndPoint.y - mStartPoint.y), (mEndPoint.x - mStartPoint.x) / 2, 0, (mEndPoint.x - mStartPoint.x), 0);
        }
        canvas.drawPath(path, mPaint);
    }

    public WorksheetRecordListEntity getEntity() {
        return mEntity;
    }

    public void setParentView(WorkSheetGradeViewItemView parentView, WorkSheetGradeViewItemView currentItemView) {
        mParentView = parentView;
        mCurrentItemView = currentItemView;
    }

    public void setStartEndPoint(Point startPoint, Point endPoint, WorksheetRecordListEntity entity) {
        mStartPoint = startPoint;
        mEndPoint = endPoint;
        mEntity = entity;
    }
}
