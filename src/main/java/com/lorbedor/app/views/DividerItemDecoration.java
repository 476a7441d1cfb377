package com.lorbedor.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line between the rows (VERTICAL) or columns (HORIZONTAL) of a list, optionally indented by a
 * left and right margin in dp, and optionally after the last row too.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL = LinearLayoutManager.VERTICAL;

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable mDivider;
    private final int mOrientation;
    private int mMarginLeft;
    private int mMarginRight;
    private boolean mShowLastDivider = true;

    public DividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        mOrientation = orientation;
    }

    public DividerItemDecoration(Context context, int orientation, boolean showLastDivider) {
        this(context, orientation);
        mShowLastDivider = showLastDivider;
    }

    public DividerItemDecoration(Context context, int orientation, int marginLeftDp, int marginRightDp) {
        this(context, orientation);
        float density = context.getResources().getDisplayMetrics().density;
        mMarginLeft = (int) (marginLeftDp * density + 0.5f);
        mMarginRight = (int) (marginRightDp * density + 0.5f);
    }

    public void setDrawable(Drawable drawable) {
        mDivider = drawable;
    }

    private int dividerCount(RecyclerView parent) {
        int count = parent.getChildCount();
        return mShowLastDivider ? count : Math.max(0, count - 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int count = dividerCount(parent);
        if (mOrientation == VERTICAL) {
            int left = parent.getPaddingLeft() + mMarginLeft;
            int right = parent.getWidth() - parent.getPaddingRight() - mMarginRight;
            for (int i = 0; i < count; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                mDivider.setBounds(left, top, right, top + mDivider.getIntrinsicHeight());
                mDivider.draw(c);
            }
        } else {
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();
            for (int i = 0; i < count; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                mDivider.setBounds(left, top, left + mDivider.getIntrinsicWidth(), bottom);
                mDivider.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == VERTICAL) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
