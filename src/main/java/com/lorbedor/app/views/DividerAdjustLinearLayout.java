/*
 * A LinearLayout that draws divider strips along its top and bottom edges and hides the inner
 * divider of its last visible child. onMeasure walks the children from last to first and sets the
 * visibility of each child's view with id v_divider. onDraw reads the strip height and color from
 * the Divider style on every draw.
 */
package com.lorbedor.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lorbedor.R;

public class DividerAdjustLinearLayout extends LinearLayout {
    private Paint paint;

    public DividerAdjustLinearLayout(Context context) {
        super(context);
        paint = new Paint();
    }

    public DividerAdjustLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
    }

    public DividerAdjustLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // hide the divider of the last visible child, show all others
        boolean haveVisibleChild = false;
        // Example: for children [A visible, B visible, C gone], C keeps its divider, B's divider
        // is hidden and A's is shown. A visible child without a v_divider does not set the flag,
        // so the next visible child that has one is hidden instead.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            View divider = child.findViewById(R.id.v_divider);
            if (divider != null) {
                if (child.getVisibility() == View.VISIBLE && !haveVisibleChild) {
                    divider.setVisibility(View.GONE);
                    haveVisibleChild = true;
                } else {
                    divider.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The positions in this array are the indexes read below: 1 for the height and 2 for the
        // background color.
        int[] attrsArray = {android.R.attr.layout_width, android.R.attr.layout_height, android.R.attr.background};
        TypedArray ta = getContext().obtainStyledAttributes(R.style.Divider, attrsArray);
        // Defaults to 0 when the style sets no height, which makes both strips empty.
        int height = ta.getLayoutDimension(1, 0);
        // Falls back to divider_gray when the style sets no background.
        int bg = ta.getColor(2, getContext().getResources().getColor(R.color.divider_gray));
        ta.recycle();
        paint.setColor(bg);
        canvas.drawRect(0, 0, getMeasuredWidth(), height, paint);
        // The bottom strip mirrors the top one, ending at the measured height.
        canvas.drawRect(0, getMeasuredHeight() - height, getMeasuredWidth(), getMeasuredHeight(), paint);
    }
}
