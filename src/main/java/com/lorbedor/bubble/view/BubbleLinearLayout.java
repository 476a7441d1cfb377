package com.lorbedor.bubble.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.lorbedor.R;
import com.lorbedor.bubble.enumtype.ArrowLocation;

/**
 * A LinearLayout drawn as a rounded bubble with an arrow on one side. The arrow's side, size and
 * position, the corner radius and the colour come from the bubble_view attributes.
 */
public class BubbleLinearLayout extends LinearLayout {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private float mAngle;
    private float mArrowWidth;
    private float mArrowHeight;
    private float mArrowPosition;
    private ArrowLocation mArrowLocation;

    public BubbleLinearLayout(Context context) {
        this(context, null);
    }

    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.bubble_view);
        mAngle = array.getDimension(R.styleable.bubble_view_angle, 8 * density);
        mArrowWidth = array.getDimension(R.styleable.bubble_view_arrowWidth, 8 * density);
        mArrowHeight = array.getDimension(R.styleable.bubble_view_arrowHeight, 8 * density);
        mArrowPosition = array.getDimension(R.styleable.bubble_view_arrowPosition, 12 * density);
        mArrowLocation = ArrowLocation.mapIntToValue(array.getInt(R.styleable.bubble_view_arrowLocation, ArrowLocation.LEFT.getValue()));
        mPaint.setColor(array.getColor(R.styleable.bubble_view_bubbleColor, Color.WHITE));
        array.recycle();
        applyPadding();
    }

    public void setArrowPosition(float arrowPosition) {
        mArrowPosition = arrowPosition;
        invalidate();
    }

    public void setArrowLocation(ArrowLocation arrowLocation) {
        mArrowLocation = arrowLocation;
        applyPadding();
        invalidate();
    }

    private void applyPadding() {
        int arrow = (int) mArrowHeight;
        setPadding(mArrowLocation == ArrowLocation.LEFT ? arrow : 0,
                mArrowLocation == ArrowLocation.TOP ? arrow : 0,
                mArrowLocation == ArrowLocation.RIGHT ? arrow : 0,
                mArrowLocation == ArrowLocation.BOTTOM ? arrow : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = mArrowLocation == ArrowLocation.LEFT ? mArrowHeight : 0;
        float top = mArrowLocation == ArrowLocation.TOP ? mArrowHeight : 0;
        float right = getWidth() - (mArrowLocation == ArrowLocation.RIGHT ? mArrowHeight : 0);
        float bottom = getHeight() - (mArrowLocation == ArrowLocation.BOTTOM ? mArrowHeight : 0);
        mPath.reset();
        mPath.addRoundRect(new RectF(left, top, right, bottom), mAngle, mAngle, Path.Direction.CW);
        switch (mArrowLocation) {
            case LEFT:
                mPath.moveTo(left, mArrowPosition);
                mPath.lineTo(0, mArrowPosition + mArrowWidth / 2);
                mPath.lineTo(left, mArrowPosition + mArrowWidth);
                break;
            case RIGHT:
                mPath.moveTo(right, mArrowPosition);
                mPath.lineTo(getWidth(), mArrowPosition + mArrowWidth / 2);
                mPath.lineTo(right, mArrowPosition + mArrowWidth);
                break;
            case TOP:
                mPath.moveTo(mArrowPosition, top);
                mPath.lineTo(mArrowPosition + mArrowWidth / 2, 0);
                mPath.lineTo(mArrowPosition + mArrowWidth, top);
                break;
            default:
                mPath.moveTo(mArrowPosition, bottom);
                mPath.lineTo(mArrowPosition + mArrowWidth / 2, getHeight());
                mPath.lineTo(mArrowPosition + mArrowWidth, bottom);
                break;
        }
        mPath.close();
        canvas.drawPath(mPath, mPaint);
        super.onDraw(canvas);
    }
}
